package com.ralrevel.fpcx.bean;

/** A task kept on the server: images of one type, or one invoice entered by hand. */
public class TaskBean {
    private long id;
    private int type;
    private int images;
    private String invoiceCode;
    private String invoiceNo;
    private String invoiceDate;
    private String additional;
    /** 0 waiting, 1 done. */
    private int state;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getImages() {
        return images;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    /** One line for the lists and the export. */
    @Override
    public String toString() {
        return "#" + id + " 类型" + type + (invoiceNo == null ? " 图片" + images + "张"
                : " " + invoiceCode + " " + invoiceNo + " " + invoiceDate + " " + additional)
                + (state == 0 ? " 处理中" : " 已完成");
    }
}
