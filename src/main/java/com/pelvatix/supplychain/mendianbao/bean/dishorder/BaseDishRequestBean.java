/*
 * Wraps a business payload of type T in a request envelope that also names a service key, an HTTP
 * verb, an endpoint path and a groupID. The first three start with fixed values, so a fresh
 * instance targets one endpoint until the setters change it. equals, hashCode and toString cover
 * all five fields.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

/**
 * 获取网络请求基本体，根据传入的泛形，封装不同的业务实体类
 */
public class BaseDishRequestBean<T> {
  private String service = "HTTP_SERVICE_URL_SHOPAPI";
  private String type = "post";
  private String method = "/shopapi/queryShopFoodSubInfoList.svc";
  private T data;
  private Long groupID;

  public String getService() {
    return service;
  }

  public void setService(String service) {
    this.service = service;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public Long getGroupID() {
    return groupID;
  }

  public void setGroupID(Long groupID) {
    this.groupID = groupID;
  }

  /**
   * equals calls other.canEqual(this), so a subclass that overrides this to require its own type
   * can refuse equality with plain instances and keep equals symmetric.
   */
  protected boolean canEqual(Object o) {
    return o instanceof BaseDishRequestBean;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BaseDishRequestBean)) {
      return false;
    }
    BaseDishRequestBean<?> other = (BaseDishRequestBean<?>) o;
    if (!other.canEqual(this)) {
      return false;
    }
    Long groupID = getGroupID();
    Long otherGroupID = other.getGroupID();
    if (groupID == null ? otherGroupID != null : !groupID.equals(otherGroupID)) {
      return false;
    }
    String service = getService();
    String otherService = other.getService();
    if (service == null ? otherService != null : !service.equals(otherService)) {
      return false;
    }
    String type = getType();
    String otherType = other.getType();
    if (type == null ? otherType != null : !type.equals(otherType)) {
      return false;
    }
    String method = getMethod();
    String otherMethod = other.getMethod();
    if (method == null ? otherMethod != null : !method.equals(otherMethod)) {
      return false;
    }
    T data = getData();
    Object otherData = other.getData();
    if (data == null ? otherData != null : !data.equals(otherData)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Long groupID = getGroupID();
    int result = (groupID == null ? 43 : groupID.hashCode()) + 59;
    String service = getService();
    result = result * 59 + (service == null ? 43 : service.hashCode());
    String type = getType();
    result = result * 59 + (type == null ? 43 : type.hashCode());
    String method = getMethod();
    result = result * 59 + (method == null ? 43 : method.hashCode());
    T data = getData();
    return result * 59 + (data == null ? 43 : data.hashCode());
  }

  @Override
  public String toString() {
    return "BaseDishRequestBean(service=" + this.getService() + ", type=" + this.getType() + ", method=" + this.getMethod() + ", data=" + this.getData() + ", groupID=" + this.getGroupID() + ")";
  }
}
