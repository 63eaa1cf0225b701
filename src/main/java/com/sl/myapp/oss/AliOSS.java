/*
 * Uploads a local image to Alibaba Cloud OSS and returns its public URL. upload shrinks files over
 * 200,000 bytes with Compressor and fetches the bucket, endpoint, directory and token URL from
 * HttpRepository. It then builds the shared OSS client once through checkInit and initOSS, and
 * sendFile stores the file under a time-based key. getInstance and checkInit both use
 * double-checked locking on volatile fields, so one AliOSS and one client serve all callers. An
 * unsuccessful token response or a failed upload returns null.
 */
package com.sl.myapp.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.sl.myapp.BasicApp;
import com.sl.myapp.BuildConfig;
import com.sl.myapp.database.entity.AliOssTokenInfo;
import com.sl.myapp.net.HttpRepository;
import com.sl.myapp.net.response.ApiResponse;
import com.sl.myapp.util.ViLogUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class AliOSS {

    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed instance.
     */
    private static volatile AliOSS aliOSS;

    /**
     * Guards the lazy creation of oss in checkInit, separately from the class lock that
     * getInstance uses.
     */
    private final Object objectLock = new Object();


    private final HttpRepository httpRepository;
    private final BasicApp basicApp;

    private volatile  OSS oss = null;
    /**
     * Rewritten from each token response in upload and read by sendFile. These values are shared
     * by every caller of upload.
     */
    private String bucket;

    private String endpoint;


    private AliOSS(BasicApp basicApp){
        this.basicApp = basicApp;
        this.httpRepository = basicApp.getHttpRepository();
    }


    /**
     * Only the first call uses basicApp. Later calls return the existing instance and ignore their
     * argument.
     */
    public static AliOSS getInstance(BasicApp basicApp){
        if(aliOSS == null){
            synchronized (AliOSS.class){
                if(aliOSS == null){
                    aliOSS = new AliOSS(basicApp);
                }
            }
        }
        return aliOSS;
    }




    /**
     * A path with no dot makes substring(-1) in sendFile throw. That exception is caught below, so
     * upload returns null.
     */
    public String upload(String path){

        File file = new File(path);
        long totalSpace = file.length();
        ViLogUtils.d("TAG","length:"+totalSpace);
        // 超过阈值的文件先用 Compressor 压缩
        double thresholdValue = 200 * 1000;
        // A 350,000-byte file exceeds 200,000 and is compressed, while a 150,000-byte file is sent
        // as it is. If compression throws IOException, the original path is kept.
        if (totalSpace > thresholdValue) {
            try {
                File compressedImageFile = new Compressor(basicApp.getBaseContext()).compressToFile(file);
                path = compressedImageFile.getAbsolutePath();
                ViLogUtils.d("TAG","compressedImageFile.length():"+compressedImageFile.length());
            } catch (IOException e) {
                ViLogUtils.e("IOException:");
                e.printStackTrace();
            }
        }

        // Runs synchronously on every upload, so upload waits on it. The first response also
        // supplies the endpoint and token URL that build the client.
        ApiResponse<AliOssTokenInfo> ossTokenInfo = httpRepository.aliOssTokenInfo();
        if(!ossTokenInfo.isSuccess()){
            return null;
        }
        //初始化上传空间
        bucket = ossTokenInfo.getData().getBucketName();
        endpoint = ossTokenInfo.getData().getEndpoint();

        // Must come after bucket and endpoint are set and before sendFile, which dereferences oss.
        checkInit(ossTokenInfo);
        try {
            return  sendFile(ossTokenInfo.getData().getFileDir(),path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only the first call builds the client, so later token responses never change its endpoint or
     * credential URL.
     */
    private void checkInit(ApiResponse<AliOssTokenInfo> ossTokenInfo){
        if(oss == null){
            synchronized (objectLock){
                if(oss == null){
                    oss =initOSS(ossTokenInfo.getData().getEndpoint(),ossTokenInfo.getData().getBucketName(),
                            ossTokenInfo.getData().getGetTokenUrl());
                }
            }
        }
    }


    private OSS  initOSS(String endpoint, String bucket, String stsServer){
        // 从 STS 服务地址获取临时凭证
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSS oss = new OSSClient(basicApp.getApplicationContext(), endpoint, credentialProvider, conf);
        if (BuildConfig.DEBUG) {
            OSSLog.enableLog();
        }
        return oss;
    }



    private String sendFile(String ossFileDir,String filePath) throws Exception {
        //获取取文件格式
        String fileFormat = filePath.substring(filePath.lastIndexOf("."));
        // With fileDir img and millis 12345 the key is img/12345.jpg. Two uploads in the same
        // millisecond with the same extension get the same key.
        String ossFile = ossFileDir+"/"+System.currentTimeMillis()+fileFormat;
        PutObjectRequest put = new PutObjectRequest(bucket, ossFile, filePath);
        try {
            oss.putObject(put);
            return "https://" + bucket + "." + endpoint + "/" + ossFile;
        } catch (ClientException e) {
            e.printStackTrace();
            // Both SDK exceptions are logged and replaced by a plain Exception, which upload turns
            // into null.
            throw new Exception();
        } catch (ServiceException e) {
            e.printStackTrace();
            OSSLog.logError("RequestId", e.getRequestId());
            OSSLog.logError("ErrorCode", e.getErrorCode());
            OSSLog.logError("HostId", e.getHostId());
            OSSLog.logError("RawMessage", e.getRawMessage());
            throw new Exception();
        }
    }

}
