/*
 * Fills ChatActivity's driftingBottle field from the launching intent. It parses the
 * "driftingBottle" string extra back into a DriftingBottle, using the SerializationService that
 * ARouter looks up.
 */
package com.sl.myapp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.net.response.DriftingBottle;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call. If none is registered, the field stays
    // unset and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows to build a
      // DriftingBottle.
      substitute.driftingBottle = serializationService.parseObject(substitute.getIntent().getStringExtra("driftingBottle"), new TypeWrapper<DriftingBottle>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'driftingBottle' in class 'ChatActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
