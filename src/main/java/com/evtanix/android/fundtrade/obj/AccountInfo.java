/*
 * Holds one customer's account-opening and account-update data as thirteen String fields with
 * plain getters and setters. Each field stays null until its setter runs, and setters store values
 * as given, with no checks. The class implements Serializable, and every field is a String, so an
 * instance can go through standard Java serialization as a whole. Several fields have only a
 * setter and are read back only through toString, which joins name:value pairs into one line.
 */
package com.evtanix.android.fundtrade.obj;

import java.io.Serializable;

/**
 * 基金开户、修改账户信息
 * 
 */
public class AccountInfo implements Serializable {

    private String custId; // 客户编号
    private String investorName; // 客户姓名
    private String mobileNumber; // 手机号码
    private String certificateType; // 证件类型
    private String certificateNo; // 证件号码
    private String openAccoSteps; // 开户步骤
    private String lastLogTime; // 上次登录时间
    /**
     * clientRiskRate and clientRiskRateText are set through separate setters, and nothing here
     * keeps the text in step with the rate, so a caller changing one must set the other too.
     */
    private String clientRiskRate; // 客户风险等级
    private String clientRiskRateText; // 客户风险等级文字
    private String tradePassword; // 交易密码
    private String ipAddress; // IP地址。
    private String verifyInfo;
    private String macAddress; // 硬件地址

    public String getClientRiskRate() {
        return clientRiskRate;
    }

    public String getClientRiskRateText() {
        return clientRiskRateText;
    }

    public String getCustId() {
        return custId;
    }

    public String getInvestorName() {
        return investorName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setClientRiskRate(String clientRiskRate) {
        this.clientRiskRate = clientRiskRate;
    }

    public void setClientRiskRateText(String clientRiskRateText) {
        this.clientRiskRateText = clientRiskRateText;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLastLogTime(String lastLogTime) {
        this.lastLogTime = lastLogTime;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOpenAccoSteps(String openAccoSteps) {
        this.openAccoSteps = openAccoSteps;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    @Override
    public String toString() {
        // Writes name:value pairs joined by "||", with no separator after the final macAddress
        // pair. If only custId is "C1", the output begins
        // "clientRiskRate:null||certificateType:null||" and contains "custId:C1||". Null fields
        // print as "null" because StringBuffer.append(String) writes that text for null.
        StringBuffer sb = new StringBuffer();
        sb.append("clientRiskRate:").append(clientRiskRate).append("||");
        sb.append("certificateType:").append(certificateType).append("||");
        sb.append("certificateNo:").append(certificateNo).append("||");
        sb.append("openAccoSteps:").append(openAccoSteps).append("||");
        sb.append("custId:").append(custId).append("||");
        sb.append("investorName:").append(investorName).append("||");
        sb.append("lastLogTime:").append(lastLogTime).append("||");
        sb.append("clientRiskRateText:").append(clientRiskRateText)
                .append("||");
        sb.append("tradePassword:").append(tradePassword).append("||");
        sb.append("ipAddress:").append(ipAddress).append("||");
        sb.append("verifyInfo:").append(verifyInfo).append("||");
        sb.append("macAddress:").append(macAddress);
        return sb.toString();
    }

}
