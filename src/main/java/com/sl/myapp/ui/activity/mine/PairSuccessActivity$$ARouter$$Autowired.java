/*
 * Fills PairSuccessActivity.user when ARouter's inject is called on the activity. It reads the
 * "user" string extra and converts it to a User through the SerializationService registered with
 * ARouter. If no such service is found, the field is left unset and only an error is logged.
 */
package com.sl.myapp.ui.activity.mine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.database.entity.User;

public class PairSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PairSuccessActivity substitute = (PairSuccessActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic User type available at runtime for
      // parseObject.
      substitute.user = serializationService.parseObject(substitute.getIntent().getStringExtra("user"), new TypeWrapper<User>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'user' in class 'PairSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
