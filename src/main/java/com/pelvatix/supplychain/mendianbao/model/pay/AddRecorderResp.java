/*
 * Response wrapper that holds a list of AddRecorder entries under info.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import com.pelvatix.supplychain.mendianbao.model.AddRecorder;

import java.util.List;

public class AddRecorderResp {
    List<AddRecorder> info;

    public List<AddRecorder> getInfo() {
        return info;
    }

    public void setInfo(List<AddRecorder> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // String concatenation prints the list's own toString, or the word null when info is
        // unset.
        return "AddRecorderResp(info=" + this.getInfo() + ")";
    }
}
