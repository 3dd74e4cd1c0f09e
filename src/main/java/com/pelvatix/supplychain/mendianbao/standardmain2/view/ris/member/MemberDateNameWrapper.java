/*
 * Singleton adapter that lets SingleSelectWindow show String items by casting each item to String;
 * any other type throws ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class MemberDateNameWrapper implements SingleSelectWindow.ContentWarpper {

  public static final MemberDateNameWrapper instance = new MemberDateNameWrapper();

  private MemberDateNameWrapper() {
  }

  @Override
  public final String getName(Object obj) {
    String local = (String) obj;
    return local;
  }
}
