/*
 * Four read-only fields; with no setters and no constructor arguments, they can only be set by
 * field-level reflection, as a JSON library does.
 */
package com.hf.firefox.op.bean;

/**
 * A recommended product.
 */
public class ProductRecommendBean {
    private String uuid;
    private String name;
    private String logo;
    private String remark;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }
}
