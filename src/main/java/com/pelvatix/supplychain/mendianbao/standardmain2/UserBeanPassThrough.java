package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.greendao.UserBean;

import io.reactivex.functions.Function;

/**
 * Drops the bill-control result and passes the loaded user on.
 */
public final class UserBeanPassThrough implements Function {
  private final UserBean bean;

  public UserBeanPassThrough(UserBean bean) {
    this.bean = bean;
  }

  /**
   * Ignores the upstream value and always returns the bean given to the constructor.
   */
  @Override
  public final Object apply(Object value) {
    UserBean result = this.bean;
    return result;
  }
}
