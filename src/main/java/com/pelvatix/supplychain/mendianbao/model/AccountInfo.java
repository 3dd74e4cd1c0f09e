/*
 * Holds a list of function permission entries, each a FuncPermissionsBean made of seven String
 * identifiers and codes, such as rightCode, moduleID and viewpoint. The outer class only stores
 * and returns the list, and the beans are plain holders with no checks. Filtering or looking up
 * entries by code is left to the caller.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AccountInfo {

    /**
     * Null until setFuncPermissions is called. The getter hands back the same list object, so
     * changes made through the returned list show up here too.
     */
    private List<FuncPermissionsBean> funcPermissions;

    public List<FuncPermissionsBean> getFuncPermissions() {
        return funcPermissions;
    }

    public void setFuncPermissions(List<FuncPermissionsBean> funcPermissions) {
        this.funcPermissions = funcPermissions;
    }

    /**
     * Static nested, so it can be created without an AccountInfo instance. All seven fields are
     * Strings and stay null until set.
     */
    public static class FuncPermissionsBean {
        private String entryID;
        private String moduleID;
        private String rightCode;
        private String rightID;
        private String systemID;
        private String viewpoint;
        private String viewpointID;

        public String getEntryID() {
            return entryID;
        }

        public String getModuleID() {
            return moduleID;
        }

        public String getRightCode() {
            return rightCode;
        }

        public String getRightID() {
            return rightID;
        }

        public String getSystemID() {
            return systemID;
        }

        public String getViewpoint() {
            return viewpoint;
        }

        public String getViewpointID() {
            return viewpointID;
        }

        public void setEntryID(String entryID) {
            this.entryID = entryID;
        }

        public void setModuleID(String moduleID) {
            this.moduleID = moduleID;
        }

        public void setRightCode(String rightCode) {
            this.rightCode = rightCode;
        }

        public void setRightID(String rightID) {
            this.rightID = rightID;
        }

        public void setSystemID(String systemID) {
            this.systemID = systemID;
        }

        public void setViewpoint(String viewpoint) {
            this.viewpoint = viewpoint;
        }

        public void setViewpointID(String viewpointID) {
            this.viewpointID = viewpointID;
        }
    }
}
