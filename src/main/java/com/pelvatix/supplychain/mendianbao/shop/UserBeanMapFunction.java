/*
 * Mapper that ignores its input and always returns the UserBean given at construction, so the
 * stream keeps emitting the user.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.pelvatix.supplychain.base.greendao.UserBean;

import io.reactivex.functions.Function;

public final class UserBeanMapFunction implements Function {
  private final UserBean user;

  public UserBeanMapFunction(UserBean user) {
    this.user = user;
  }

  @Override
  public final Object apply(Object it) throws Exception {
    return user;
  }
}
