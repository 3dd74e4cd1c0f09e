/*
 * Pairs a category name with a mutable selection flag, with equality and hashing based on the name
 * alone, so lists and sets treat same-named beans as one entry.
 */
package com.pelvatix.supplychain.mendianbao.model;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.util.Objects;

public class CategoryBean {

    /**
     * False in both the no-argument and one-argument constructors.
     */
    private boolean isSelect;
    private String categoryName;

    public CategoryBean() {
    }

    public CategoryBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategoryBean(String categoryName, boolean isSelect) {
        this.categoryName = categoryName;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // Equality only considers the category name, not the selection state
    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object o) {
        if (this == o) return true;
        // An exact class check rather than instanceof, so a subclass instance never equals a
        // CategoryBean.
        if (o == null || CategoryBean.class != o.getClass()) {
            return false;
        }
        CategoryBean that = (CategoryBean) o;
        return com.pelvatix.supplychain.util.Objects.equal(categoryName, that.categoryName);
    }

    @Override
    public int hashCode() {
        // Hashes only categoryName so the hash agrees with equals; renaming a bean already held in
        // a HashSet leaves it under its old hash.
        return Objects.hash(categoryName);
    }
}
