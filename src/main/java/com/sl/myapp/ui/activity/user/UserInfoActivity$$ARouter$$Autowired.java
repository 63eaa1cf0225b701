/*
 * Fills the injected fields of UserInfoActivity from the Intent that started it. The two booleans
 * are read directly from extras, using the fields' current values as defaults when an extra is
 * absent. The user object comes from a string extra, parsed by the SerializationService looked up
 * through ARouter.
 */
package com.sl.myapp.ui.activity.user;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sl.myapp.database.entity.User;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call, so a service registered later is still picked up.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.isPair = substitute.getIntent().getBooleanExtra("isPair", substitute.isPair);
    substitute.isLoveMe = substitute.getIntent().getBooleanExtra("isLoveMe", substitute.isLoveMe);
    // If no SerializationService is registered, user is left unassigned and only an error is
    // logged. UserInfoActivity.onCreate then finishes the screen when user is null.
    if (null != serializationService) {
      substitute.user = (User) serializationService.parseObject(substitute.getIntent().getStringExtra("user"), new TypeWrapper<User>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'user' in class 'UserInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
