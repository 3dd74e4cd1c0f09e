/*
 * Lombok data holder for a user's account, group and role strings, plus a list of function
 * permission entries.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoResp {

    private String accountID;
    private String groupAuthModules;
    private String groupID;
    private String roleIDLst;
    private String roleType;
    private String userName;
    /**
     * Null until set, since nothing here initialises it.
     */
    private List<FuncPermissionBean> funcPermissions;

    @Data
    public static class FuncPermissionBean {

        /**
         * Primitive long, so it defaults to 0 rather than null, unlike the String fields beside
         * it.
         */
        private long id;
        private String entryID;
        private String moduleID;
        private String moduleName;
        private String rightCode;
        private String rightID;
        private String systemID;
        private String systemName;
        private String viewpoint;
        private String viewpointID;
    }
}
