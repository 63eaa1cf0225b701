/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this
 * machine's loopback address that keeps its data in memory and serves only the endpoints the app
 * calls, each from its input. Requests are form POSTs to /api/jiaoyou/v1/<path>; answers are
 * {"resCode":0,"resMsg":...,"data":...}. It also stands in for Aliyun OSS: the STS credential URL
 * (GET /sts), object upload (PUT /<bucket>/<key>) and download (GET /<bucket>/<key>).
 * SMS can't be sent: identify_code prints the code on this server's console.
 * A new account starts with the feature counts of features.json; drifting bottles are thrown into
 * one sea that every account fishes from. Two likes make a pair. A report is recorded and printed
 * on the console. Verification requests wait for an audit that only audit() gives. It serves the
 * app's share image (share.png) at /share.png. It sells the products of products.json: an order
 * waits until the payment provider's notice (POST /alipay/notify) marks it paid, which grants the
 * product's features.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AppServer {

    private static final String API = "/api/jiaoyou/v1/";
    private static final String BUCKET = "myapp";
    private static final int LOGIN_PURPOSE = 1000;
    private static final long STS_LIFETIME = 3600 * 1000;
    private static final int THROW_BOTTLE = 5000;
    private static final int FISHING_BOTTLE = 6000;
    private static final int NO_QUOTA = 6000;
    private static final int QUESTION = 10000;
    private static final int WAIT_FOR_AUDIT = 1000;
    private static final int AUDIT_PASS = 2000;
    private static final int AUDIT_FAILED = 3000;
    private static final int PAY_WAITING = 1000;
    private static final int PAY_PAID = 2000;
    private static final Map<String, Integer> DAYS = new HashMap<>();

    static {
        DAYS.put("DAY", 1);
        DAYS.put("WEEK", 7);
        DAYS.put("MONTH", 30);
        DAYS.put("YEAR", 365);
    }

    private static final String KEFU = "<p>在线客服：每天 9:00-21:00</p>";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(10000);
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> stsKeys = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<Bottle> bottles = new ArrayList<>();
    private final List<Map<String, Object>> products;
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final JsonObject textDic;
    private final String startingFeatures;
    private final HttpServer server;
    private final String address;

    static class Avatar {
        long userAvatarId;
        long userId;
        String imageUrl;
    }

    static class Feature {
        long userFeatureId;
        long userId;
        int featureNo;
        boolean limitAmount;
        int totalAmount;
        int amount;
        boolean limitExpireTime;
        long expireTime;
    }

    /** An account; serialised as the app's User. */
    static class Account {
        long userId;
        String phone;
        String nickName;
        String gender;
        String birthday;
        long createTime;
        String city;
        String school;
        int realAvatarAuth;
        int studentAuth;
        long currentLocationId;
        boolean allowStrangerViewMoments;
        double longitude;
        double latitude;
        List<Avatar> avatars = new ArrayList<>();
        List<Feature> validFeatures = new ArrayList<>();
        List<Pair> pairs = new ArrayList<>();
        List<Map<String, Object>> tags = new ArrayList<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        transient String password;
        transient List<Account> likes = new ArrayList<>();
        transient List<Map<String, Object>> vindications = new ArrayList<>();
        transient List<Account> mutes = new ArrayList<>();
        transient List<Map<String, Object>> locations = new ArrayList<>();
    }

    static class Pair {
        long userPairId;
        long userId1;
        long userId2;
        boolean supperLike;
        long pairTime;
        long createTime;
        boolean pair = true;
        boolean newPair = true;
    }

    /** A drifting bottle, serialised as the app's DriftingBottle; status is NEW while it is in the sea. */
    static class Bottle {
        long driftingBottleId;
        long userId;
        Account user;
        Account replyUser;
        String content;
        long createTime;
        long replyTime;
        String status = "NEW";
        transient Account fisher;
        transient List<Reply> replies = new ArrayList<>();
    }

    static class Reply {
        long driftingBottleReplyId;
        long driftingBottleId;
        long replyUserId;
        long replyTime;
        String replyContent;
    }

    public AppServer() throws IOException {
        textDic = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/text_dic.json")), StandardCharsets.UTF_8), JsonObject.class);
        products = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/products.json")), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        startingFeatures = new String(Files.readAllBytes(Paths.get("stubs/server/features.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    /** Starts serving; returns the base address, e.g. http://127.0.0.1:PORT. */
    public String start() {
        server.start();
        System.out.println("[server] listening on " + address);
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API)) {
                Map<String, String> form = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                Object answer;
                try {
                    answer = ok(api(path.substring(API.length()), form));
                } catch (Refusal refusal) {
                    answer = fail(refusal.code, refusal.getMessage());
                }
                send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            } else if (path.equals("/alipay/notify")) {
                Map<String, String> notice = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                boolean paid = "TRADE_SUCCESS".equals(notice.get("trade_status")) && paid(notice.get("out_trade_no"));
                send(exchange, 200, (paid ? "success" : "failure").getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (path.equals("/share.png")) {
                send(exchange, 200, Files.readAllBytes(Paths.get("stubs/server/share.png")), "image/png");
            } else if (path.equals("/sts")) {
                send(exchange, 200, gson.toJson(sts()).getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (path.startsWith("/" + BUCKET + "/")) {
                oss(exchange, path.substring(BUCKET.length() + 2));
            } else {
                send(exchange, 404, new byte[0], "text/plain");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private synchronized Object api(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "passport/identify_code": {
                String phone = phone(form);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone + "/" + form.get("purposeNo"), code);
                System.out.println("[server] SMS to " + phone + ": verification code " + code);
                return new HashMap<>();
            }
            case "passport/login": {
                String phone = phone(form);
                Account account = accountsByPhone.get(phone);
                if (form.containsKey("code")) {
                    String expected = codes.get(phone + "/" + LOGIN_PURPOSE);
                    if (expected == null || !expected.equals(form.get("code"))) {
                        throw new Refusal(1003, "验证码错误");
                    }
                    codes.remove(phone + "/" + LOGIN_PURPOSE);
                    if (account == null) {
                        account = create(phone, null);
                    }
                } else if (account == null || account.password == null || !account.password.equals(form.get("password"))) {
                    throw new Refusal(1002, "手机号或密码错误");
                }
                return login(account);
            }
            case "passport/register": {
                String phone = phone(form);
                if (isEmpty(form.get("password"))) {
                    throw new Refusal(1001, "请输入密码");
                }
                if (accountsByPhone.containsKey(phone)) {
                    throw new Refusal(1004, "该手机号已注册");
                }
                return login(create(phone, form.get("password")));
            }
            case "passport/refresh_token": {
                Account account = account(form);
                accountsByToken.remove(form.get("token"));
                return login(account);
            }
            case "user/user_info":
                return account(form);
            case "user/update_basic_info": {
                Account account = account(form);
                if (!isEmpty(form.get("nickName"))) account.nickName = form.get("nickName");
                if (!isEmpty(form.get("birthday"))) account.birthday = form.get("birthday");
                if (!isEmpty(form.get("gender"))) account.gender = form.get("gender");
                if (!isEmpty(form.get("password"))) account.password = form.get("password");
                return account;
            }
            case "user/update_user_info": {
                // contents is a JSON array of tags, or for the questions a JSON object of answers.
                Account account = account(form);
                int textTypeNo = Integer.parseInt(form.get("textTypeNo"));
                if (textTypeNo == QUESTION) {
                    Map<String, String> answers = gson.fromJson(form.get("contents"), new TypeToken<Map<String, String>>() {
                    }.getType());
                    account.questions.clear();
                    answers.forEach((question, answer) -> account.questions.add(text(account, QUESTION, question, "userQAId", answer)));
                } else {
                    List<String> contents = gson.fromJson(form.get("contents"), new TypeToken<List<String>>() {
                    }.getType());
                    account.tags.removeIf(tag -> tag.get("textTypeNo").equals(textTypeNo));
                    for (String content : contents) {
                        account.tags.add(text(account, textTypeNo, content, "userTagId", null));
                    }
                }
                return account;
            }
            case "user/add_user_avatar": {
                Account account = account(form);
                Avatar avatar = new Avatar();
                avatar.userAvatarId = ids.incrementAndGet();
                avatar.userId = account.userId;
                avatar.imageUrl = servedUrl(form.get("avatarUrl"));
                account.avatars.add(avatar);
                return avatar;
            }
            case "location/set_local_location": {
                // One local location, which is the current one until the user changes it.
                Account account = account(form);
                account.locations.removeIf(location -> !(Boolean) location.get("remoteLocation"));
                Map<String, Object> location = location(account, form, false);
                account.locations.add(0, location);
                if (account.currentLocationId == 0 || !exists(account, account.currentLocationId)) {
                    moveTo(account, location);
                }
                return location;
            }
            case "location/add_remote_location": {
                Account account = account(form);
                Map<String, Object> location = location(account, form, true);
                account.locations.add(location);
                return location;
            }
            case "location/user_locations":
                return account(form).locations;
            case "location/change_location": {
                Account account = account(form);
                moveTo(account, userLocation(account, form));
                return new HashMap<>();
            }
            case "location/delete_location": {
                Account account = account(form);
                account.locations.remove(userLocation(account, form));
                return new HashMap<>();
            }
            case "user/allow_stranger_view_moments":
                account(form).allowStrangerViewMoments = Boolean.parseBoolean(form.get("allowed"));
                return new HashMap<>();
            case "user/change_password": {
                Account account = account(form);
                if (account.password == null || !account.password.equals(form.get("oldPassword"))) {
                    throw new Refusal(1011, "旧密码错误");
                }
                if (isEmpty(form.get("newPassword"))) {
                    throw new Refusal(1001, "请输入密码");
                }
                account.password = form.get("newPassword");
                return new HashMap<>();
            }
            case "moments/mute": {
                Account account = account(form);
                Account other = other(form);
                account.mutes.remove(other);
                account.mutes.add(other);
                Map<String, Object> shield = new HashMap<>();
                shield.put("momentsShieldId", ids.incrementAndGet());
                shield.put("userId1", account.userId);
                shield.put("userId2", other.userId);
                shield.put("createTime", System.currentTimeMillis());
                return shield;
            }
            case "moments/mute_list":
                return account(form).mutes;
            case "moments/unmute": {
                account(form).mutes.remove(other(form));
                return new HashMap<>();
            }
            case "drifting_bottle/new_bottle": {
                Account account = account(form);
                if (isEmpty(form.get("content"))) {
                    throw new Refusal(1006, "漂流瓶内容不能为空");
                }
                use(account, THROW_BOTTLE, "今天扔瓶子的次数已用完");
                Bottle bottle = new Bottle();
                bottle.driftingBottleId = ids.incrementAndGet();
                bottle.userId = account.userId;
                bottle.user = account;
                bottle.content = form.get("content");
                bottle.createTime = System.currentTimeMillis();
                bottles.add(bottle);
                return new HashMap<>();
            }
            case "drifting_bottle/fishing_bottle": {
                Account account = account(form);
                quota(account, FISHING_BOTTLE, "今天捞瓶子的次数已用完");
                List<Bottle> sea = new ArrayList<>();
                for (Bottle bottle : bottles) {
                    if ("NEW".equals(bottle.status) && bottle.userId != account.userId) sea.add(bottle);
                }
                if (sea.isEmpty()) {
                    throw new Refusal(1007, "海里暂时没有漂流瓶，稍后再来吧");
                }
                use(account, FISHING_BOTTLE, null);
                Bottle bottle = sea.get(random.nextInt(sea.size()));
                bottle.status = "BEING_USED";
                bottle.fisher = account;
                return bottle;
            }
            case "drifting_bottle/put_back_bottle": {
                Bottle bottle = fished(account(form), form);
                bottle.status = "NEW";
                bottle.fisher = null;
                return new HashMap<>();
            }
            case "drifting_bottle/reply_bottle": {
                Account account = account(form);
                Bottle bottle = bottle(form);
                if (isEmpty(form.get("replyContent"))) {
                    throw new Refusal(1006, "回复内容不能为空");
                }
                if ("BEING_USED".equals(bottle.status)) {
                    fished(account, form);
                    bottle.status = "REPLYED";
                    bottle.replyUser = account;
                } else if (!talksOn(account, bottle)) {
                    throw new Refusal(1008, "漂流瓶不存在");
                }
                Reply reply = new Reply();
                reply.driftingBottleReplyId = ids.incrementAndGet();
                reply.driftingBottleId = bottle.driftingBottleId;
                reply.replyUserId = account.userId;
                reply.replyTime = bottle.replyTime = System.currentTimeMillis();
                reply.replyContent = form.get("replyContent");
                bottle.replies.add(reply);
                return new HashMap<>();
            }
            case "drifting_bottle/published_bottle": {
                Account account = account(form);
                List<Bottle> mine = new ArrayList<>();
                for (Bottle bottle : bottles) {
                    if (bottle.userId == account.userId) mine.add(0, bottle);
                }
                return page(mine, form);
            }
            case "drifting_bottle/bottle_reply_list": {
                Bottle bottle = bottle(form);
                if (!talksOn(account(form), bottle)) {
                    throw new Refusal(1008, "漂流瓶不存在");
                }
                return page(bottle.replies, form);
            }
            case "user/like": {
                Account account = account(form);
                Account other = other(form);
                account.likes.remove(other);
                account.likes.add(other);
                boolean supperLike = Boolean.parseBoolean(form.get("supperLike"));
                boolean pair = other.likes.contains(account);
                if (pair) {
                    account.pairs.add(pair(account, other, supperLike));
                    other.pairs.add(pair(other, account, supperLike));
                }
                Map<String, Object> like = new HashMap<>();
                like.put("pair", pair);
                like.put("supperLike", supperLike);
                return like;
            }
            case "user/unlike": {
                Account account = account(form);
                Account other = other(form);
                account.likes.remove(other);
                account.pairs.removeIf(pair -> pair.userId2 == other.userId);
                other.pairs.removeIf(pair -> pair.userId2 == account.userId);
                return new HashMap<>();
            }
            case "user/like_me": {
                Account account = account(form);
                List<Account> likers = new ArrayList<>();
                for (Account liker : accountsByPhone.values()) {
                    if (liker.likes.contains(account) && !account.likes.contains(liker)) likers.add(liker);
                }
                likers.sort((a, b) -> Long.compare(a.userId, b.userId));
                return page(likers, form);
            }
            case "tipoff/submit_tipoff": {
                Account account = account(form);
                Account other = other(form);
                if (isEmpty(form.get("content"))) {
                    throw new Refusal(1006, "请输入举报内容");
                }
                List<String> images = gson.fromJson(form.get("images"), new TypeToken<List<String>>() {
                }.getType());
                for (int i = 0; i < images.size(); i++) {
                    images.set(i, servedUrl(images.get(i)));
                }
                System.out.println("[server] tip-off by " + account.userId + " on " + other.userId + ": "
                        + form.get("tipOffType") + ": " + form.get("content") + " " + images);
                return new HashMap<>();
            }
            case "vidication/send_vindication": {
                Account account = account(form);
                Map<String, Object> vindication = new HashMap<>();
                vindication.put("phone", phone(form));
                vindication.put("name", form.get("Name"));
                vindication.put("createTime", System.currentTimeMillis());
                account.vindications.add(vindication);
                return new HashMap<>();
            }
            case "vidication/vindication_list":
                return page(account(form).vindications, form);
            case "user/change_user_avatar": {
                avatar(account(form), form).imageUrl = servedUrl(form.get("avatarUrl"));
                return new HashMap<>();
            }
            case "user/delete_user_avatar": {
                Account account = account(form);
                account.avatars.remove(avatar(account, form));
                return new HashMap<>();
            }
            case "auth/submit_real_avatar_auth": {
                Account account = account(form);
                servedUrl(form.get("imageUrl"));
                account.realAvatarAuth = WAIT_FOR_AUDIT;
                return new HashMap<>();
            }
            case "auth/submit_student_auth": {
                Account account = account(form);
                if (isEmpty(form.get("school")) || isEmpty(form.get("entranceTime"))) {
                    throw new Refusal(1006, "请填写学校和入学时间");
                }
                servedUrl(form.get("frontPhotoUrl"));
                servedUrl(form.get("backPhotoUrl"));
                account.school = form.get("school");
                account.studentAuth = WAIT_FOR_AUDIT;
                return new HashMap<>();
            }
            case "pay/product_list": {
                account(form);
                List<Map<String, Object>> sold = new ArrayList<>();
                for (Map<String, Object> product : products) {
                    for (Map<String, Object> feature : features(product)) {
                        if (String.valueOf(((Number) feature.get("featureNo")).intValue()).equals(form.get("featureNo"))) {
                            sold.add(product);
                            break;
                        }
                    }
                }
                return sold;
            }
            case "pay/pay_order": {
                Account account = account(form);
                Map<String, Object> product = null;
                for (Map<String, Object> sold : products) {
                    if (sold.get("productSku").equals(form.get("productSku"))) product = sold;
                }
                if (product == null) {
                    throw new Refusal(1013, "商品不存在");
                }
                String orderNo = String.valueOf(ids.incrementAndGet());
                Map<String, Object> order = new HashMap<>();
                order.put("userId", account.userId);
                order.put("orderNo", orderNo);
                order.put("payPlatformNo", Integer.parseInt(form.get("payPlatformNo")));
                order.put("payName", product.get("name"));
                order.put("payState", PAY_WAITING);
                order.put("product", product);
                orders.put(orderNo, order);
                Map<String, Object> pay = new HashMap<>();
                // What the app hands to the payment provider's SDK.
                pay.put("payorder", "out_trade_no=" + orderNo + "&total_amount=" + product.get("currentprice") + "&subject=" + product.get("name"));
                pay.put("payorderno", orderNo);
                pay.put("payplatformno", form.get("payPlatformNo"));
                return pay;
            }
            case "pay/order_status": {
                Account account = account(form);
                Map<String, Object> order = orders.get(form.get("payOrder"));
                if (order == null || !order.get("userId").equals(account.userId)) {
                    throw new Refusal(1014, "订单不存在");
                }
                Map<String, Object> status = new HashMap<>(order);
                status.remove("product");
                return status;
            }
            case "system/text_dic":
                return textDic.get("entries");
            case "system/ali_token_info": {
                account(form);
                Map<String, String> info = new HashMap<>();
                info.put("bucketName", BUCKET);
                info.put("endpoint", address);
                info.put("fileDir", "avatar");
                info.put("getTokenUrl", address + "/sts");
                return info;
            }
            default:
                throw new Refusal(404, "未知接口 " + endpoint);
        }
    }

    private Account create(String phone, String password) {
        Account account = new Account();
        account.userId = ids.incrementAndGet();
        account.phone = phone;
        account.password = password;
        account.createTime = System.currentTimeMillis();
        account.validFeatures = gson.fromJson(startingFeatures, new TypeToken<List<Feature>>() {
        }.getType());
        for (Feature feature : account.validFeatures) {
            feature.userFeatureId = ids.incrementAndGet();
            feature.userId = account.userId;
        }
        accountsByPhone.put(phone, account);
        return account;
    }

    private Map<String, Object> login(Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        accountsByToken.put(token, account);
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("kefu", KEFU);
        data.put("plqShareImageUrl", address + "/share.png");
        data.put("user", account);
        data.put("textDic", gson.fromJson(textDic.get("maxCount"), new TypeToken<Map<String, String>>() {
        }.getType()));
        return data;
    }

    private Account account(Map<String, String> form) {
        Account account = accountsByToken.get(String.valueOf(form.get("token")));
        if (account == null) {
            throw new Refusal(401, "登录已失效，请重新登录");
        }
        return account;
    }

    /**
     * Grants a feature to the account with this phone: a number of uses, or unlimited uses for a
     * number of days, added to what it has.
     */
    public synchronized void grant(String phone, int featureNo, int amount, int days) {
        Account account = accountsByPhone.get(phone);
        Feature feature = null;
        for (Feature owned : account.validFeatures) {
            if (owned.featureNo == featureNo) feature = owned;
        }
        if (feature == null) {
            feature = new Feature();
            feature.userFeatureId = ids.incrementAndGet();
            feature.userId = account.userId;
            feature.featureNo = featureNo;
            feature.limitAmount = amount > 0;
            feature.limitExpireTime = days > 0;
            account.validFeatures.add(feature);
        }
        feature.totalAmount += amount;
        feature.amount += amount;
        if (days > 0) {
            feature.expireTime = Math.max(feature.expireTime, System.currentTimeMillis()) + days * 24L * 3600 * 1000;
        }
    }

    /** A tag, or a question with its answer, as the app's UserTag and UserQA. */
    private Map<String, Object> text(Account account, int textTypeNo, String content, String idName, String answer) {
        Map<String, Object> text = new HashMap<>();
        text.put(idName, ids.incrementAndGet());
        text.put("userId", account.userId);
        text.put("textTypeNo", textTypeNo);
        text.put("content", content);
        if (answer != null) text.put("answer", answer);
        return text;
    }

    /**
     * The operator's audit of the account's verification requests that wait for one: passed or
     * failed.
     */
    public synchronized void audit(String phone, boolean pass) {
        Account account = accountsByPhone.get(phone);
        int result = pass ? AUDIT_PASS : AUDIT_FAILED;
        if (account.realAvatarAuth == WAIT_FOR_AUDIT) account.realAvatarAuth = result;
        if (account.studentAuth == WAIT_FOR_AUDIT) account.studentAuth = result;
    }

    private static Avatar avatar(Account account, Map<String, String> form) {
        for (Avatar avatar : account.avatars) {
            if (String.valueOf(avatar.userAvatarId).equals(form.get("userAvatarId"))) return avatar;
        }
        throw new Refusal(1010, "照片不存在");
    }

    /** A location from the form, as the app's UserLocation; the app sends an unknown text as "null". */
    private Map<String, Object> location(Account account, Map<String, String> form, boolean remote) {
        Map<String, Object> location = new HashMap<>();
        for (String key : new String[]{"province", "city", "district", "locationTitle", "locationDesc"}) {
            if (!isEmpty(form.get(key)) && !"null".equals(form.get(key))) location.put(key, form.get(key));
        }
        location.put("longitude", Double.parseDouble(form.get("longitude")));
        location.put("latitude", Double.parseDouble(form.get("latitude")));
        location.put("locationId", ids.incrementAndGet());
        location.put("userId", account.userId);
        location.put("remoteLocation", remote);
        return location;
    }

    private static boolean exists(Account account, long locationId) {
        for (Map<String, Object> location : account.locations) {
            if (location.get("locationId").equals(locationId)) return true;
        }
        return false;
    }

    private static Map<String, Object> userLocation(Account account, Map<String, String> form) {
        for (Map<String, Object> location : account.locations) {
            if (location.get("locationId").toString().equals(form.get("userLocationId"))) return location;
        }
        throw new Refusal(1012, "位置不存在");
    }

    /** Makes the location the account's current one: its city and coordinates. */
    private static void moveTo(Account account, Map<String, Object> location) {
        account.currentLocationId = (Long) location.get("locationId");
        account.city = (String) location.get("city");
        account.longitude = (Double) location.get("longitude");
        account.latitude = (Double) location.get("latitude");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> features(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("productFeatures");
    }

    /** Marks a waiting order paid and grants its product's features to the buyer. */
    private synchronized boolean paid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        if (order == null || !order.get("payState").equals(PAY_WAITING)) {
            return false;
        }
        order.put("payState", PAY_PAID);
        String phone = null;
        for (Account account : accountsByPhone.values()) {
            if (order.get("userId").equals(account.userId)) phone = account.phone;
        }
        for (Map<String, Object> feature : features((Map<String, Object>) order.get("product"))) {
            int amount = Boolean.TRUE.equals(feature.get("limitUseAmount")) ? ((Number) feature.get("useAmount")).intValue() : 0;
            int days = 0;
            if (Boolean.TRUE.equals(feature.get("limitUseDuration"))) {
                int length = ((Number) feature.get("expireLength")).intValue();
                days = length * DAYS.get(String.valueOf(feature.get("expireLengthUnit")));
            }
            grant(phone, ((Number) feature.get("featureNo")).intValue(), amount, days);
        }
        return true;
    }

    /** The account named by otherUserId. */
    private Account other(Map<String, String> form) {
        for (Account account : accountsByPhone.values()) {
            if (String.valueOf(account.userId).equals(form.get("otherUserId"))) return account;
        }
        throw new Refusal(1009, "用户不存在");
    }

    private Pair pair(Account account, Account other, boolean supperLike) {
        Pair pair = new Pair();
        pair.userPairId = ids.incrementAndGet();
        pair.userId1 = account.userId;
        pair.userId2 = other.userId;
        pair.supperLike = supperLike;
        pair.pairTime = pair.createTime = System.currentTimeMillis();
        return pair;
    }

    /** Refuses with 6000 when the account has none of the feature left. */
    private static Feature quota(Account account, int featureNo, String message) {
        for (Feature feature : account.validFeatures) {
            if (feature.featureNo == featureNo && (!feature.limitAmount || feature.amount > 0)) {
                return feature;
            }
        }
        throw new Refusal(NO_QUOTA, message);
    }

    private static void use(Account account, int featureNo, String message) {
        Feature feature = quota(account, featureNo, message);
        if (feature.limitAmount) {
            feature.amount--;
        }
    }

    private Bottle bottle(Map<String, String> form) {
        for (Bottle bottle : bottles) {
            if (String.valueOf(bottle.driftingBottleId).equals(form.get("driftingBottleId"))) {
                return bottle;
            }
        }
        throw new Refusal(1008, "漂流瓶不存在");
    }

    /** The bottle that this account fished and has neither replied to nor put back. */
    private Bottle fished(Account account, Map<String, String> form) {
        Bottle bottle = bottle(form);
        if (!"BEING_USED".equals(bottle.status) || bottle.fisher != account) {
            throw new Refusal(1008, "漂流瓶不存在");
        }
        return bottle;
    }

    /** Whether the account is one of the two that talk on a replied bottle. */
    private static boolean talksOn(Account account, Bottle bottle) {
        return "REPLYED".equals(bottle.status) && (bottle.user == account || bottle.replyUser == account);
    }

    /** One page of a list, as the app's Page: content, number, totalPages, last. */
    private static Map<String, Object> page(List<?> all, Map<String, String> form) {
        int index = Integer.parseInt(form.getOrDefault("pageIndex", "0"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "20"));
        int from = Math.min(all.size(), index * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> page = new HashMap<>();
        page.put("content", new ArrayList<>(all.subList(from, to)));
        page.put("number", index);
        page.put("totalPages", (all.size() + size - 1) / size);
        page.put("last", to >= all.size());
        return page;
    }

    private static String phone(Map<String, String> form) {
        String phone = form.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(1000, "请输入正确手机号码");
        }
        return phone;
    }

    /**
     * The app records an uploaded file under the address https://<bucket>.<endpoint>/<key>;
     * this stand-in serves its objects at <address>/<bucket>/<key>. An address elsewhere (a debug
     * build's fixed image) is kept as it is.
     */
    private String servedUrl(String url) {
        String prefix = "https://" + BUCKET + "." + address + "/";
        if (url != null && url.startsWith("http") && !url.startsWith(prefix)) {
            return url;
        }
        if (url == null || !url.startsWith(prefix)) {
            throw new Refusal(1005, "头像地址无效");
        }
        String key = url.substring(prefix.length());
        if (!objects.containsKey(key)) {
            throw new Refusal(1005, "头像未上传");
        }
        return address + "/" + BUCKET + "/" + key;
    }

    private Map<String, Object> sts() {
        String keyId = "STS." + Long.toHexString(random.nextLong());
        stsKeys.put(keyId, System.currentTimeMillis() + STS_LIFETIME);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> sts = new HashMap<>();
        sts.put("StatusCode", 200);
        sts.put("AccessKeyId", keyId);
        sts.put("AccessKeySecret", Long.toHexString(random.nextLong()));
        sts.put("SecurityToken", Long.toHexString(random.nextLong()));
        sts.put("Expiration", iso.format(new Date(System.currentTimeMillis() + STS_LIFETIME)));
        return sts;
    }

    private void oss(HttpExchange exchange, String key) throws IOException {
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            // OSS checks the signature after the colon, an HMAC-SHA1 of the request under the
            // AccessKeySecret, and the security token header of an STS upload; here only the key
            // ID between "OSS " and the colon counts, so an Authorization of OSS STS.1a2b:anything
            // passes while sts has issued STS.1a2b and it has not expired.
            String keyId = authorization.startsWith("OSS ") && authorization.contains(":")
                    ? authorization.substring(4, authorization.indexOf(':')) : "";
            Long expires = stsKeys.get(keyId);
            if (expires == null || expires < System.currentTimeMillis()) {
                send(exchange, 403, new byte[0], "application/xml");
                return;
            }
            objects.put(key, read(exchange.getRequestBody()));
            // OSS gives the content's MD5 as the ETag of a simple upload; this one hashes the key,
            // so two uploads to one key get the same ETag.
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
            send(exchange, 200, new byte[0], "application/xml");
        } else {
            byte[] object = objects.get(key);
            if (object == null) {
                send(exchange, 404, new byte[0], "application/xml");
            } else {
                // Every object is answered as image/jpeg, where OSS returns the Content-Type
                // stored at upload.
                send(exchange, 200, object, "image/jpeg");
            }
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("resCode", 0);
        answer.put("resMsg", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("resCode", code);
        answer.put("resMsg", message);
        return answer;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
