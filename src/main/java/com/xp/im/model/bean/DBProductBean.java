/*
 * Wraps a list of ProductsBean entries in products, plus one separate ProductsBean in product;
 * both use the same nested type. Either may be null when it has not been set, so check before
 * iterating the list or reading the single entry.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 道宝商品列表；product 为自定义数量的商品
 */
public class DBProductBean {

    private List<ProductsBean> products;
    private ProductsBean product;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public ProductsBean getProduct() {
        return product;
    }

    public void setProduct(ProductsBean product) {
        this.product = product;
    }

    /**
     * One product entry: an int id, a description string, a double unit price and a status string.
     */
    public static class ProductsBean {

        private int id;
        private String depict;
        /**
         * singleprice is a double, so an unset price reads as 0.0 rather than null.
         */
        private double singleprice;
        private String productstatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public double getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(double singleprice) {
            this.singleprice = singleprice;
        }

        public String getProductstatus() {
            return productstatus;
        }

        public void setProductstatus(String productstatus) {
            this.productstatus = productstatus;
        }
    }
}
