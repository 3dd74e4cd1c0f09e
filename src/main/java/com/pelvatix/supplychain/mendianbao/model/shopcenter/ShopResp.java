/*
 * Generic response envelope whose BaseResp payload is a ShopData holding lists of E in several
 * fields plus paging. Lombok generates the getters, setters and toString of the nested classes.
 */
package com.pelvatix.supplychain.mendianbao.model.shopcenter;

import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.ShopResult;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class ShopResp<T> extends BaseResp<ShopResp.ShopData<T>> {

    /**
     * Returns fixed text, so the payload never appears when the response is logged or printed.
     */
    @Override
    public String toString() {
        return "ShopResp()";
    }


    @Getter
    @Setter
    @ToString
    public static class ShopData<E> {
        private List<E> records;
        private List<E> employees;
        private List<E> roleList;
        private List<E> rights;
        private List<E> printers;
        private List<E> printerList;
        private List<E> shop;
        /**
         * Paging uses ShopResult.Page, not the Page class nested below.
         */
        private ShopResult.Page page;
    }

    @Getter
    @Setter
    @ToString
    public static class Page {
        private int pageCount;
        private int totalSize;
        private int pageNo;
        private int pageSize;
    }
}
