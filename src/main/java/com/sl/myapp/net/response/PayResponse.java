/*
 * Holds three payment strings with void setters. payorderno is private, while payorder and
 * payplatformno have package access.
 */
package com.sl.myapp.net.response;

public class PayResponse {

     String payorder;
     private String payorderno;
     /**
      * A String here, whereas OrderStatusResponse keeps the platform number as an int.
      */
     String payplatformno;

    public String getPayorder() {
        return payorder;
    }

    public void setPayorder(String payorder) {
        this.payorder = payorder;
    }

    public String getPayorderno() {
        return payorderno;
    }

    public void setPayorderno(String payorderno) {
        this.payorderno = payorderno;
    }

    public String getPayplatformno() {
        return payplatformno;
    }

    public void setPayplatformno(String payplatformno) {
        this.payplatformno = payplatformno;
    }
}
