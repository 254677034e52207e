/*
 * Stand-in for the Assist SDK's payment data (see engine.AssistPayEngine): the order the app hands
 * to payWeb, as plain fields with getters and setters.
 */
package ru.assisttech.sdk;

public class AssistPaymentData {
    public enum Currency { BYN }

    private String firstname;
    private String lastname;
    private String signature;
    private String merchantId;
    private String orderNumber;
    private String orderAmount;
    private String orderComment;
    private String mobilePhone;
    private String email;
    private Currency orderCurrency;
    private boolean delay;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String v) {
        firstname = v;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String v) {
        lastname = v;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String v) {
        signature = v;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String v) {
        merchantId = v;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String v) {
        orderNumber = v;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String v) {
        orderAmount = v;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String v) {
        orderComment = v;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String v) {
        mobilePhone = v;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String v) {
        email = v;
    }

    public Currency getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(Currency v) {
        orderCurrency = v;
    }

    public boolean getDelay() {
        return delay;
    }

    public void setDelay(boolean v) {
        delay = v;
    }
}
