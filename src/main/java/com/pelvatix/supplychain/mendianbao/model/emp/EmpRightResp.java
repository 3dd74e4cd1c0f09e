/*
 * Holds the list of EmpRight entries in a rights response. The list is null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import java.util.List;

public class EmpRightResp {

    List<EmpRight> rights;

    public List<EmpRight> getRights() {
        return rights;
    }

    public void setRights(List<EmpRight> rights) {
        this.rights = rights;
    }
}
