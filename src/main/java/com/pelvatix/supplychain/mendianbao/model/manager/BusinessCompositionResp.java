/*
 * Holds a composition report response: a total count, a list of column names and a list of rows,
 * where each row (DataSourceBean) carries a group ID, a pay-subject code and name, a pay total, a
 * ratio and a price. Both classes are mutable beans with plain getters and setters and no logic
 * beyond value equality. Their equals and hashCode read every field through the getters, so two
 * instances are equal only when every field matches, with null matching only null, and equal
 * instances always give the same hash.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

public class BusinessCompositionResp {

    /**
     * Boxed, so it is null until set; equals and hashCode treat null as a value of its own rather
     * than failing on it.
     */
    private Integer totalSize;
    private List<String> columns;
    /**
     * The list is stored as given, not copied, so later changes made through the caller's
     * reference show up here and alter equals and hashCode.
     */
    private List<DataSourceBean> dataSource;

    /**
     * Called on the other object inside equals, so a subclass that overrides this to reject plain
     * instances keeps a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BusinessCompositionResp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Also returns false for null, since instanceof is false for a null reference.
        if (!(o instanceof BusinessCompositionResp)) {
            return false;
        }
        BusinessCompositionResp other = (BusinessCompositionResp) o;
        // Asks the other object rather than this one, so a subclass's stricter rule applies
        // whichever side equals is called on.
        if (!other.canEqual(this)) {
            return false;
        }
        Integer thisTotalSize = getTotalSize();
        Integer otherTotalSize = other.getTotalSize();
        // Null-safe match: both null counts as equal, exactly one null fails, and otherwise
        // Integer.equals compares the values.
        if (thisTotalSize == null ? otherTotalSize != null : !thisTotalSize.equals(otherTotalSize)) {
            return false;
        }
        List<String> thisColumns = getColumns();
        List<String> otherColumns = other.getColumns();
        // List.equals compares element by element in order, so the same column names in a
        // different order make the objects unequal.
        if (thisColumns == null ? otherColumns != null : !thisColumns.equals(otherColumns)) {
            return false;
        }
        List<DataSourceBean> thisDataSource = getDataSource();
        List<DataSourceBean> otherDataSource = other.getDataSource();
        if (thisDataSource == null ? otherDataSource != null : !thisDataSource.equals(otherDataSource)) {
            return false;
        }
        return true;
    }

    public List<String> getColumns() {
        return columns;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, using multiplier 59 and the constant 43
        // for null; with totalSize 5 and both lists null this gives 1*59+5=64, then 64*59+43=3819,
        // then 3819*59+43=225364.
        int result = 1;
        Integer thisTotalSize = getTotalSize();
        result = result * 59 + (thisTotalSize == null ? 43 : thisTotalSize.hashCode());
        List<String> thisColumns = getColumns();
        result = result * 59 + (thisColumns == null ? 43 : thisColumns.hashCode());
        List<DataSourceBean> thisDataSource = getDataSource();
        // The hash includes the mutable lists, so changing them after the object is used as a
        // HashSet element or HashMap key leaves it in the wrong bucket.
        result = result * 59 + (thisDataSource == null ? 43 : thisDataSource.hashCode());
        return result;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        // Prints columns, dataSource and totalSize in that order, which differs from the field
        // order; each row prints through DataSourceBean.toString.
        return "BusinessCompositionResp(columns=" + getColumns() + ", dataSource=" + getDataSource()
                + ", totalSize=" + getTotalSize() + ")";
    }

    /**
     * One row of the composition table; equality covers all six of its fields.
     */
    public static class DataSourceBean {

        private Integer cGroupID;
        private String paySubjectCode;
        private String paySubjectName;
        private Integer payTotal;
        /**
         * Primitive doubles start at 0.0 when never set, whereas the boxed fields start at null.
         */
        private double payRatio;
        private double price;

        protected boolean canEqual(Object other) {
            return other instanceof DataSourceBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DataSourceBean)) {
                return false;
            }
            DataSourceBean other = (DataSourceBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which keeps equals consistent with the bit-based hash below.
            if (Double.compare(getPayRatio(), other.getPayRatio()) != 0) {
                return false;
            }
            if (Double.compare(getPrice(), other.getPrice()) != 0) {
                return false;
            }
            Integer thisGroupID = getCGroupID();
            Integer otherGroupID = other.getCGroupID();
            if (thisGroupID == null ? otherGroupID != null : !thisGroupID.equals(otherGroupID)) {
                return false;
            }
            Integer thisPayTotal = getPayTotal();
            Integer otherPayTotal = other.getPayTotal();
            if (thisPayTotal == null ? otherPayTotal != null : !thisPayTotal.equals(otherPayTotal)) {
                return false;
            }
            String thisCode = getPaySubjectCode();
            String otherCode = other.getPaySubjectCode();
            if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
                return false;
            }
            String thisName = getPaySubjectName();
            String otherName = other.getPaySubjectName();
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                return false;
            }
            return true;
        }

        public Integer getCGroupID() {
            return cGroupID;
        }

        public double getPayRatio() {
            return payRatio;
        }

        public String getPaySubjectCode() {
            return paySubjectCode;
        }

        public String getPaySubjectName() {
            return paySubjectName;
        }

        public Integer getPayTotal() {
            return payTotal;
        }

        public double getPrice() {
            return price;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64 bits of the double into an int by XORing the high half into the low
            // half; for 1.0 the bits are 0x3FF0000000000000, which folds to 0x3FF00000, that is
            // 1072693248.
            long payRatioBits = Double.doubleToLongBits(getPayRatio());
            result = result * 59 + (int) (payRatioBits ^ (payRatioBits >>> 32));
            long priceBits = Double.doubleToLongBits(getPrice());
            result = result * 59 + (int) (priceBits ^ (priceBits >>> 32));
            Integer thisGroupID = getCGroupID();
            // A null field adds the constant 43, so it still shifts the hash, in line with equals
            // treating null as a distinct value.
            result = result * 59 + (thisGroupID == null ? 43 : thisGroupID.hashCode());
            Integer thisPayTotal = getPayTotal();
            result = result * 59 + (thisPayTotal == null ? 43 : thisPayTotal.hashCode());
            String thisCode = getPaySubjectCode();
            result = result * 59 + (thisCode == null ? 43 : thisCode.hashCode());
            String thisName = getPaySubjectName();
            result = result * 59 + (thisName == null ? 43 : thisName.hashCode());
            return result;
        }

        public void setCGroupID(Integer cGroupID) {
            this.cGroupID = cGroupID;
        }

        public void setPayRatio(double payRatio) {
            this.payRatio = payRatio;
        }

        public void setPaySubjectCode(String paySubjectCode) {
            this.paySubjectCode = paySubjectCode;
        }

        public void setPaySubjectName(String paySubjectName) {
            this.paySubjectName = paySubjectName;
        }

        public void setPayTotal(Integer payTotal) {
            this.payTotal = payTotal;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        @Override
        public String toString() {
            return "BusinessCompositionResp.DataSourceBean(cGroupID=" + getCGroupID() + ", payRatio=" + getPayRatio()
                    + ", paySubjectCode=" + getPaySubjectCode() + ", paySubjectName=" + getPaySubjectName()
                    + ", payTotal=" + getPayTotal() + ", price=" + getPrice() + ")";
        }
    }
}
