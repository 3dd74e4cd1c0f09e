/*
 * Holds a single billID string, with getter and setter generated by Lombok.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DecrementAddResp  {

    private String billID;

}
