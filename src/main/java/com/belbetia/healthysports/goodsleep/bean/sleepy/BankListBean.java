/*
 * Holds a flat set of text values, each kept in its own private String field under an uppercase
 * code and reached only through a matching public setter and getter. Values come in through the
 * setters and leave through the getters. No method reads or changes any field but its own, so
 * properties can be filled in any order and in any subset. A fresh instance holds null in every
 * field until that field's setter runs. Nothing here checks, trims or converts what is stored.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

/**
 * Declares no constructor, so Java supplies an implicit public no-argument one, which leaves every
 * field null. The class also declares no equals, hashCode or toString, so it inherits Object's
 * identity-based versions. Two instances holding the same strings in every field still compare
 * unequal and usually hash differently.
 */
public class BankListBean {
    /**
     * Like every field below, starts as null and stays null until its setter runs. A reader
     * therefore sees null both for a value never set and for one explicitly set to null.
     */
    private String ABC;
    /**
     * Overwrites whatever was stored before, with no check. A null argument puts the field back to
     * its unset state, and calling it twice keeps only the second value.
     */
    public void setABC(String ABC) {
        this.ABC = ABC;
    }
    /**
     * Returns the reference stored by the last setABC call, or null if there was none. Because
     * String is immutable, a caller cannot change the stored text through the returned value.
     */
    public String getABC() {
        return ABC;
    }
    /**
     * Fields and their accessor pairs follow the alphabetical order of the field names, so a new
     * code slots in by that order. Nothing in this class depends on the order.
     */
    private String ARCU;
    /**
     * The parameter shadows the field of the same name, which is why the assignment needs "this.".
     * Without it the statement would assign the parameter to itself, and the field would stay null
     * however often the setter ran.
     */
    public void setARCU(String ARCU) {
        this.ARCU = ARCU;
    }
    /**
     * Each getter pairs with its setter by exact name: get or set followed by the field name
     * spelled as is, uppercase included. Renaming one method without the other leaves a property
     * that can be written but not read through the expected name, or the reverse.
     */
    public String getARCU() {
        return ARCU;
    }
    private String ASCB;
    public void setASCB(String ASCB) {
        this.ASCB = ASCB;
    }
    public String getASCB() {
        return ASCB;
    }
    private String AYCB;
    public void setAYCB(String AYCB) {
        this.AYCB = AYCB;
    }
    public String getAYCB() {
        return AYCB;
    }
    private String BANKWF;
    public void setBANKWF(String BANKWF) {
        this.BANKWF = BANKWF;
    }
    public String getBANKWF() {
        return BANKWF;
    }
    private String BGB;
    public void setBGB(String BGB) {
        this.BGB = BGB;
    }
    public String getBGB() {
        return BGB;
    }
    private String BHB;
    public void setBHB(String BHB) {
        this.BHB = BHB;
    }
    public String getBHB() {
        return BHB;
    }
    private String BJBANK;
    public void setBJBANK(String BJBANK) {
        this.BJBANK = BJBANK;
    }
    public String getBJBANK() {
        return BJBANK;
    }
    private String BJRCB;
    public void setBJRCB(String BJRCB) {
        this.BJRCB = BJRCB;
    }
    public String getBJRCB() {
        return BJRCB;
    }
    /**
     * Names that differ by one or two letters, such as BOC, BOCD and BOCY here, are separate
     * fields with separate accessors. Calling getBOC where getBOCD was meant compiles and returns
     * a different value, possibly null, with no warning.
     */
    private String BOC;
    public void setBOC(String BOC) {
        this.BOC = BOC;
    }
    public String getBOC() {
        return BOC;
    }
    private String BOCD;
    public void setBOCD(String BOCD) {
        this.BOCD = BOCD;
    }
    public String getBOCD() {
        return BOCD;
    }
    private String BOCY;
    public void setBOCY(String BOCY) {
        this.BOCY = BOCY;
    }
    public String getBOCY() {
        return BOCY;
    }
    private String BOD;
    public void setBOD(String BOD) {
        this.BOD = BOD;
    }
    public String getBOD() {
        return BOD;
    }
    private String BODD;
    public void setBODD(String BODD) {
        this.BODD = BODD;
    }
    public String getBODD() {
        return BODD;
    }
    private String BOHAIB;
    public void setBOHAIB(String BOHAIB) {
        this.BOHAIB = BOHAIB;
    }
    public String getBOHAIB() {
        return BOHAIB;
    }
    private String BOJZ;
    public void setBOJZ(String BOJZ) {
        this.BOJZ = BOJZ;
    }
    public String getBOJZ() {
        return BOJZ;
    }
    private String BOP;
    public void setBOP(String BOP) {
        this.BOP = BOP;
    }
    public String getBOP() {
        return BOP;
    }
    private String BOQH;
    public void setBOQH(String BOQH) {
        this.BOQH = BOQH;
    }
    public String getBOQH() {
        return BOQH;
    }
    private String BOSZ;
    public void setBOSZ(String BOSZ) {
        this.BOSZ = BOSZ;
    }
    public String getBOSZ() {
        return BOSZ;
    }
    private String BOYK;
    public void setBOYK(String BOYK) {
        this.BOYK = BOYK;
    }
    public String getBOYK() {
        return BOYK;
    }
    private String BOZK;
    public void setBOZK(String BOZK) {
        this.BOZK = BOZK;
    }
    public String getBOZK() {
        return BOZK;
    }
    private String BSB;
    public void setBSB(String BSB) {
        this.BSB = BSB;
    }
    public String getBSB() {
        return BSB;
    }
    private String BZMD;
    public void setBZMD(String BZMD) {
        this.BZMD = BZMD;
    }
    public String getBZMD() {
        return BZMD;
    }
    private String CBBQS;
    public void setCBBQS(String CBBQS) {
        this.CBBQS = CBBQS;
    }
    public String getCBBQS() {
        return CBBQS;
    }
    private String CBKF;
    public void setCBKF(String CBKF) {
        this.CBKF = CBKF;
    }
    public String getCBKF() {
        return CBKF;
    }
    /**
     * The class keeps no map or index from code to value. A value therefore cannot be looked up
     * through these methods by a code known only at run time; the caller has to pick the getter in
     * its own code.
     */
    private String CCB;
    public void setCCB(String CCB) {
        this.CCB = CCB;
    }
    public String getCCB() {
        return CCB;
    }
    private String CCQTGB;
    public void setCCQTGB(String CCQTGB) {
        this.CCQTGB = CCQTGB;
    }
    public String getCCQTGB() {
        return CCQTGB;
    }
    private String CDB;
    public void setCDB(String CDB) {
        this.CDB = CDB;
    }
    public String getCDB() {
        return CDB;
    }
    private String CDCB;
    public void setCDCB(String CDCB) {
        this.CDCB = CDCB;
    }
    public String getCDCB() {
        return CDCB;
    }
    private String CDRCB;
    public void setCDRCB(String CDRCB) {
        this.CDRCB = CDRCB;
    }
    public String getCDRCB() {
        return CDRCB;
    }
    private String CEB;
    public void setCEB(String CEB) {
        this.CEB = CEB;
    }
    public String getCEB() {
        return CEB;
    }
    private String CGNB;
    public void setCGNB(String CGNB) {
        this.CGNB = CGNB;
    }
    public String getCGNB() {
        return CGNB;
    }
    private String CIB;
    public void setCIB(String CIB) {
        this.CIB = CIB;
    }
    public String getCIB() {
        return CIB;
    }
    private String CITIC;
    public void setCITIC(String CITIC) {
        this.CITIC = CITIC;
    }
    public String getCITIC() {
        return CITIC;
    }
    private String CMB;
    public void setCMB(String CMB) {
        this.CMB = CMB;
    }
    public String getCMB() {
        return CMB;
    }
    private String CMBC;
    public void setCMBC(String CMBC) {
        this.CMBC = CMBC;
    }
    public String getCMBC() {
        return CMBC;
    }
    private String COMM;
    public void setCOMM(String COMM) {
        this.COMM = COMM;
    }
    public String getCOMM() {
        return COMM;
    }
    private String CQBANK;
    public void setCQBANK(String CQBANK) {
        this.CQBANK = CQBANK;
    }
    public String getCQBANK() {
        return CQBANK;
    }
    private String CRCBANK;
    public void setCRCBANK(String CRCBANK) {
        this.CRCBANK = CRCBANK;
    }
    public String getCRCBANK() {
        return CRCBANK;
    }
    private String CSCB;
    public void setCSCB(String CSCB) {
        this.CSCB = CSCB;
    }
    public String getCSCB() {
        return CSCB;
    }
    private String CSRCB;
    public void setCSRCB(String CSRCB) {
        this.CSRCB = CSRCB;
    }
    public String getCSRCB() {
        return CSRCB;
    }
    private String CZBANK;
    public void setCZBANK(String CZBANK) {
        this.CZBANK = CZBANK;
    }
    public String getCZBANK() {
        return CZBANK;
    }
    private String CZCB;
    public void setCZCB(String CZCB) {
        this.CZCB = CZCB;
    }
    public String getCZCB() {
        return CZCB;
    }
    private String CZRCB;
    public void setCZRCB(String CZRCB) {
        this.CZRCB = CZRCB;
    }
    public String getCZRCB() {
        return CZRCB;
    }
    private String DAQINGB;
    public void setDAQINGB(String DAQINGB) {
        this.DAQINGB = DAQINGB;
    }
    public String getDAQINGB() {
        return DAQINGB;
    }
    private String DLB;
    public void setDLB(String DLB) {
        this.DLB = DLB;
    }
    public String getDLB() {
        return DLB;
    }
    private String DRCBCL;
    public void setDRCBCL(String DRCBCL) {
        this.DRCBCL = DRCBCL;
    }
    public String getDRCBCL() {
        return DRCBCL;
    }
    private String DYCB;
    public void setDYCB(String DYCB) {
        this.DYCB = DYCB;
    }
    public String getDYCB() {
        return DYCB;
    }
    private String DYCCB;
    public void setDYCCB(String DYCCB) {
        this.DYCCB = DYCCB;
    }
    public String getDYCCB() {
        return DYCCB;
    }
    private String DZBANK;
    public void setDZBANK(String DZBANK) {
        this.DZBANK = DZBANK;
    }
    public String getDZBANK() {
        return DZBANK;
    }
    private String EGBANK;
    public void setEGBANK(String EGBANK) {
        this.EGBANK = EGBANK;
    }
    public String getEGBANK() {
        return EGBANK;
    }
    private String FDB;
    public void setFDB(String FDB) {
        this.FDB = FDB;
    }
    public String getFDB() {
        return FDB;
    }
    private String FJHXBC;
    public void setFJHXBC(String FJHXBC) {
        this.FJHXBC = FJHXBC;
    }
    public String getFJHXBC() {
        return FJHXBC;
    }
    private String FJNX;
    public void setFJNX(String FJNX) {
        this.FJNX = FJNX;
    }
    public String getFJNX() {
        return FJNX;
    }
    private String FSCB;
    public void setFSCB(String FSCB) {
        this.FSCB = FSCB;
    }
    public String getFSCB() {
        return FSCB;
    }
    private String FXCB;
    public void setFXCB(String FXCB) {
        this.FXCB = FXCB;
    }
    public String getFXCB() {
        return FXCB;
    }
    private String GCB;
    public void setGCB(String GCB) {
        this.GCB = GCB;
    }
    public String getGCB() {
        return GCB;
    }
    private String GDB;
    public void setGDB(String GDB) {
        this.GDB = GDB;
    }
    public String getGDB() {
        return GDB;
    }
    private String GDRCC;
    public void setGDRCC(String GDRCC) {
        this.GDRCC = GDRCC;
    }
    public String getGDRCC() {
        return GDRCC;
    }
    private String GLBANK;
    public void setGLBANK(String GLBANK) {
        this.GLBANK = GLBANK;
    }
    public String getGLBANK() {
        return GLBANK;
    }
    private String GRCB;
    public void setGRCB(String GRCB) {
        this.GRCB = GRCB;
    }
    public String getGRCB() {
        return GRCB;
    }
    private String GSRCU;
    public void setGSRCU(String GSRCU) {
        this.GSRCU = GSRCU;
    }
    public String getGSRCU() {
        return GSRCU;
    }
    private String GXRCU;
    public void setGXRCU(String GXRCU) {
        this.GXRCU = GXRCU;
    }
    public String getGXRCU() {
        return GXRCU;
    }
    private String GYCB;
    public void setGYCB(String GYCB) {
        this.GYCB = GYCB;
    }
    public String getGYCB() {
        return GYCB;
    }
    private String GZB;
    public void setGZB(String GZB) {
        this.GZB = GZB;
    }
    public String getGZB() {
        return GZB;
    }
    private String GZRCU;
    public void setGZRCU(String GZRCU) {
        this.GZRCU = GZRCU;
    }
    public String getGZRCU() {
        return GZRCU;
    }
    /**
     * H3CB is the only name here that contains a digit, yet it follows the same get/set prefix
     * pattern as the all-letter names around it.
     */
    private String H3CB;
    public void setH3CB(String H3CB) {
        this.H3CB = H3CB;
    }
    public String getH3CB() {
        return H3CB;
    }
    private String HANABANK;
    public void setHANABANK(String HANABANK) {
        this.HANABANK = HANABANK;
    }
    public String getHANABANK() {
        return HANABANK;
    }
    private String HBC;
    public void setHBC(String HBC) {
        this.HBC = HBC;
    }
    public String getHBC() {
        return HBC;
    }
    private String HBHSBANK;
    public void setHBHSBANK(String HBHSBANK) {
        this.HBHSBANK = HBHSBANK;
    }
    public String getHBHSBANK() {
        return HBHSBANK;
    }
    private String HBRCU;
    public void setHBRCU(String HBRCU) {
        this.HBRCU = HBRCU;
    }
    public String getHBRCU() {
        return HBRCU;
    }
    private String HBYCBANK;
    public void setHBYCBANK(String HBYCBANK) {
        this.HBYCBANK = HBYCBANK;
    }
    public String getHBYCBANK() {
        return HBYCBANK;
    }
    private String HDBANK;
    public void setHDBANK(String HDBANK) {
        this.HDBANK = HDBANK;
    }
    public String getHDBANK() {
        return HDBANK;
    }
    private String HKB;
    public void setHKB(String HKB) {
        this.HKB = HKB;
    }
    public String getHKB() {
        return HKB;
    }
    private String HKBEA;
    public void setHKBEA(String HKBEA) {
        this.HKBEA = HKBEA;
    }
    public String getHKBEA() {
        return HKBEA;
    }
    private String HNRCC;
    public void setHNRCC(String HNRCC) {
        this.HNRCC = HNRCC;
    }
    public String getHNRCC() {
        return HNRCC;
    }
    private String HNRCU;
    public void setHNRCU(String HNRCU) {
        this.HNRCU = HNRCU;
    }
    public String getHNRCU() {
        return HNRCU;
    }
    private String HRXJB;
    public void setHRXJB(String HRXJB) {
        this.HRXJB = HRXJB;
    }
    public String getHRXJB() {
        return HRXJB;
    }
    private String HSBANK;
    public void setHSBANK(String HSBANK) {
        this.HSBANK = HSBANK;
    }
    public String getHSBANK() {
        return HSBANK;
    }
    private String HSBK;
    public void setHSBK(String HSBK) {
        this.HSBK = HSBK;
    }
    public String getHSBK() {
        return HSBK;
    }
    private String HURCB;
    public void setHURCB(String HURCB) {
        this.HURCB = HURCB;
    }
    public String getHURCB() {
        return HURCB;
    }
    private String HXBANK;
    public void setHXBANK(String HXBANK) {
        this.HXBANK = HXBANK;
    }
    public String getHXBANK() {
        return HXBANK;
    }
    private String HZCB;
    public void setHZCB(String HZCB) {
        this.HZCB = HZCB;
    }
    public String getHZCB() {
        return HZCB;
    }
    private String HZCCB;
    public void setHZCCB(String HZCCB) {
        this.HZCCB = HZCCB;
    }
    public String getHZCCB() {
        return HZCCB;
    }
    /**
     * The getter gives no default or fallback. If setICBC was never called it returns null, and a
     * caller that then invokes a String method such as length() on the result gets a
     * NullPointerException.
     */
    private String ICBC;
    public void setICBC(String ICBC) {
        this.ICBC = ICBC;
    }
    public String getICBC() {
        return ICBC;
    }
    private String JHBANK;
    public void setJHBANK(String JHBANK) {
        this.JHBANK = JHBANK;
    }
    public String getJHBANK() {
        return JHBANK;
    }
    private String JINCHB;
    public void setJINCHB(String JINCHB) {
        this.JINCHB = JINCHB;
    }
    public String getJINCHB() {
        return JINCHB;
    }
    private String JJBANK;
    public void setJJBANK(String JJBANK) {
        this.JJBANK = JJBANK;
    }
    public String getJJBANK() {
        return JJBANK;
    }
    private String JLBANK;
    public void setJLBANK(String JLBANK) {
        this.JLBANK = JLBANK;
    }
    public String getJLBANK() {
        return JLBANK;
    }
    private String JLRCU;
    public void setJLRCU(String JLRCU) {
        this.JLRCU = JLRCU;
    }
    public String getJLRCU() {
        return JLRCU;
    }
    private String JNBANK;
    public void setJNBANK(String JNBANK) {
        this.JNBANK = JNBANK;
    }
    public String getJNBANK() {
        return JNBANK;
    }
    private String JRCB;
    public void setJRCB(String JRCB) {
        this.JRCB = JRCB;
    }
    public String getJRCB() {
        return JRCB;
    }
    private String JSB;
    public void setJSB(String JSB) {
        this.JSB = JSB;
    }
    public String getJSB() {
        return JSB;
    }
    private String JSBANK;
    public void setJSBANK(String JSBANK) {
        this.JSBANK = JSBANK;
    }
    public String getJSBANK() {
        return JSBANK;
    }
    private String JSRCU;
    public void setJSRCU(String JSRCU) {
        this.JSRCU = JSRCU;
    }
    public String getJSRCU() {
        return JSRCU;
    }
    private String JXBANK;
    public void setJXBANK(String JXBANK) {
        this.JXBANK = JXBANK;
    }
    public String getJXBANK() {
        return JXBANK;
    }
    private String JXRCU;
    public void setJXRCU(String JXRCU) {
        this.JXRCU = JXRCU;
    }
    public String getJXRCU() {
        return JXRCU;
    }
    private String JZBANK;
    public void setJZBANK(String JZBANK) {
        this.JZBANK = JZBANK;
    }
    public String getJZBANK() {
        return JZBANK;
    }
    private String KLB;
    public void setKLB(String KLB) {
        this.KLB = KLB;
    }
    public String getKLB() {
        return KLB;
    }
    private String KORLABANK;
    public void setKORLABANK(String KORLABANK) {
        this.KORLABANK = KORLABANK;
    }
    public String getKORLABANK() {
        return KORLABANK;
    }
    private String KSRB;
    public void setKSRB(String KSRB) {
        this.KSRB = KSRB;
    }
    public String getKSRB() {
        return KSRB;
    }
    private String LANGFB;
    /**
     * The setter returns void rather than the instance, so setter calls cannot be chained and each
     * assignment is a separate statement.
     */
    public void setLANGFB(String LANGFB) {
        this.LANGFB = LANGFB;
    }
    public String getLANGFB() {
        return LANGFB;
    }
    private String LSBANK;
    public void setLSBANK(String LSBANK) {
        this.LSBANK = LSBANK;
    }
    public String getLSBANK() {
        return LSBANK;
    }
    private String LSBC;
    public void setLSBC(String LSBC) {
        this.LSBC = LSBC;
    }
    public String getLSBC() {
        return LSBC;
    }
    private String LSCCB;
    public void setLSCCB(String LSCCB) {
        this.LSCCB = LSCCB;
    }
    public String getLSCCB() {
        return LSCCB;
    }
    private String LYBANK;
    public void setLYBANK(String LYBANK) {
        this.LYBANK = LYBANK;
    }
    public String getLYBANK() {
        return LYBANK;
    }
    private String LYCB;
    public void setLYCB(String LYCB) {
        this.LYCB = LYCB;
    }
    public String getLYCB() {
        return LYCB;
    }
    private String LZYH;
    public void setLZYH(String LZYH) {
        this.LZYH = LZYH;
    }
    public String getLZYH() {
        return LZYH;
    }
    private String MTBANK;
    public void setMTBANK(String MTBANK) {
        this.MTBANK = MTBANK;
    }
    public String getMTBANK() {
        return MTBANK;
    }
    private String NBBANK;
    public void setNBBANK(String NBBANK) {
        this.NBBANK = NBBANK;
    }
    public String getNBBANK() {
        return NBBANK;
    }
    private String NBYZ;
    public void setNBYZ(String NBYZ) {
        this.NBYZ = NBYZ;
    }
    public String getNBYZ() {
        return NBYZ;
    }
    private String NCB;
    public void setNCB(String NCB) {
        this.NCB = NCB;
    }
    public String getNCB() {
        return NCB;
    }
    private String NHB;
    public void setNHB(String NHB) {
        this.NHB = NHB;
    }
    public String getNHB() {
        return NHB;
    }
    private String NHQS;
    public void setNHQS(String NHQS) {
        this.NHQS = NHQS;
    }
    public String getNHQS() {
        return NHQS;
    }
    private String NJCB;
    public void setNJCB(String NJCB) {
        this.NJCB = NJCB;
    }
    public String getNJCB() {
        return NJCB;
    }
    private String NXBANK;
    public void setNXBANK(String NXBANK) {
        this.NXBANK = NXBANK;
    }
    public String getNXBANK() {
        return NXBANK;
    }
    private String NXRCU;
    public void setNXRCU(String NXRCU) {
        this.NXRCU = NXRCU;
    }
    public String getNXRCU() {
        return NXRCU;
    }
    private String NYBANK;
    public void setNYBANK(String NYBANK) {
        this.NYBANK = NYBANK;
    }
    public String getNYBANK() {
        return NYBANK;
    }
    private String ORBANK;
    public void setORBANK(String ORBANK) {
        this.ORBANK = ORBANK;
    }
    public String getORBANK() {
        return ORBANK;
    }
    /**
     * Setting this field neither clears nor touches any other field, so one instance can hold
     * values for several codes at once. The class has no notion of a single selected entry.
     */
    private String PSBC;
    public void setPSBC(String PSBC) {
        this.PSBC = PSBC;
    }
    public String getPSBC() {
        return PSBC;
    }
    private String QDCCB;
    public void setQDCCB(String QDCCB) {
        this.QDCCB = QDCCB;
    }
    public String getQDCCB() {
        return QDCCB;
    }
    private String QLBANK;
    public void setQLBANK(String QLBANK) {
        this.QLBANK = QLBANK;
    }
    public String getQLBANK() {
        return QLBANK;
    }
    private String SCCB;
    public void setSCCB(String SCCB) {
        this.SCCB = SCCB;
    }
    public String getSCCB() {
        return SCCB;
    }
    private String SCRCU;
    public void setSCRCU(String SCRCU) {
        this.SCRCU = SCRCU;
    }
    public String getSCRCU() {
        return SCRCU;
    }
    private String SDEB;
    public void setSDEB(String SDEB) {
        this.SDEB = SDEB;
    }
    public String getSDEB() {
        return SDEB;
    }
    private String SDRCU;
    public void setSDRCU(String SDRCU) {
        this.SDRCU = SDRCU;
    }
    public String getSDRCU() {
        return SDRCU;
    }
    /**
     * Every entry is a plain String with no parsing, so whatever text is set comes back exactly,
     * with its letter case and any surrounding whitespace intact.
     */
    private String SHBANK;
    public void setSHBANK(String SHBANK) {
        this.SHBANK = SHBANK;
    }
    public String getSHBANK() {
        return SHBANK;
    }
    private String SHRCB;
    public void setSHRCB(String SHRCB) {
        this.SHRCB = SHRCB;
    }
    public String getSHRCB() {
        return SHRCB;
    }
    private String SJBANK;
    public void setSJBANK(String SJBANK) {
        this.SJBANK = SJBANK;
    }
    public String getSJBANK() {
        return SJBANK;
    }
    private String SPABANK;
    public void setSPABANK(String SPABANK) {
        this.SPABANK = SPABANK;
    }
    public String getSPABANK() {
        return SPABANK;
    }
    private String SPDB;
    public void setSPDB(String SPDB) {
        this.SPDB = SPDB;
    }
    public String getSPDB() {
        return SPDB;
    }
    private String SRBANK;
    public void setSRBANK(String SRBANK) {
        this.SRBANK = SRBANK;
    }
    public String getSRBANK() {
        return SRBANK;
    }
    private String SRCB;
    public void setSRCB(String SRCB) {
        this.SRCB = SRCB;
    }
    public String getSRCB() {
        return SRCB;
    }
    private String SXCB;
    public void setSXCB(String SXCB) {
        this.SXCB = SXCB;
    }
    public String getSXCB() {
        return SXCB;
    }
    private String SXRCCU;
    public void setSXRCCU(String SXRCCU) {
        this.SXRCCU = SXRCCU;
    }
    public String getSXRCCU() {
        return SXRCCU;
    }
    private String SZSBK;
    public void setSZSBK(String SZSBK) {
        this.SZSBK = SZSBK;
    }
    public String getSZSBK() {
        return SZSBK;
    }
    private String TACCB;
    public void setTACCB(String TACCB) {
        this.TACCB = TACCB;
    }
    public String getTACCB() {
        return TACCB;
    }
    private String TCCB;
    public void setTCCB(String TCCB) {
        this.TCCB = TCCB;
    }
    public String getTCCB() {
        return TCCB;
    }
    private String TCRCB;
    public void setTCRCB(String TCRCB) {
        this.TCRCB = TCRCB;
    }
    public String getTCRCB() {
        return TCRCB;
    }
    private String TRCB;
    public void setTRCB(String TRCB) {
        this.TRCB = TRCB;
    }
    public String getTRCB() {
        return TRCB;
    }
    private String TZCB;
    public void setTZCB(String TZCB) {
        this.TZCB = TZCB;
    }
    public String getTZCB() {
        return TZCB;
    }
    private String URMQCCB;
    public void setURMQCCB(String URMQCCB) {
        this.URMQCCB = URMQCCB;
    }
    public String getURMQCCB() {
        return URMQCCB;
    }
    private String WHCCB;
    public void setWHCCB(String WHCCB) {
        this.WHCCB = WHCCB;
    }
    public String getWHCCB() {
        return WHCCB;
    }
    private String WHRCB;
    public void setWHRCB(String WHRCB) {
        this.WHRCB = WHRCB;
    }
    public String getWHRCB() {
        return WHRCB;
    }
    private String WJRCB;
    public void setWJRCB(String WJRCB) {
        this.WJRCB = WJRCB;
    }
    public String getWJRCB() {
        return WJRCB;
    }
    /**
     * No accessor returns a copy or a combined view of several fields, so reading all values takes
     * one getter call per code.
     */
    private String WRCB;
    public void setWRCB(String WRCB) {
        this.WRCB = WRCB;
    }
    public String getWRCB() {
        return WRCB;
    }
    private String WZCB;
    public void setWZCB(String WZCB) {
        this.WZCB = WZCB;
    }
    public String getWZCB() {
        return WZCB;
    }
    /**
     * Because the getter returns the field directly, two reads with no setter call between them
     * return the same reference, which the == operator reports as identical.
     */
    private String XABANK;
    public void setXABANK(String XABANK) {
        this.XABANK = XABANK;
    }
    public String getXABANK() {
        return XABANK;
    }
    private String XCYH;
    public void setXCYH(String XCYH) {
        this.XCYH = XCYH;
    }
    public String getXCYH() {
        return XCYH;
    }
    private String XJRCU;
    public void setXJRCU(String XJRCU) {
        this.XJRCU = XJRCU;
    }
    public String getXJRCU() {
        return XJRCU;
    }
    private String XLBANK;
    public void setXLBANK(String XLBANK) {
        this.XLBANK = XLBANK;
    }
    public String getXLBANK() {
        return XLBANK;
    }
    private String XMBANK;
    public void setXMBANK(String XMBANK) {
        this.XMBANK = XMBANK;
    }
    public String getXMBANK() {
        return XMBANK;
    }
    private String XTB;
    public void setXTB(String XTB) {
        this.XTB = XTB;
    }
    public String getXTB() {
        return XTB;
    }
    private String XXBANK;
    public void setXXBANK(String XXBANK) {
        this.XXBANK = XXBANK;
    }
    public String getXXBANK() {
        return XXBANK;
    }
    private String XYBANK;
    public void setXYBANK(String XYBANK) {
        this.XYBANK = XYBANK;
    }
    public String getXYBANK() {
        return XYBANK;
    }
    private String YBCCB;
    public void setYBCCB(String YBCCB) {
        this.YBCCB = YBCCB;
    }
    public String getYBCCB() {
        return YBCCB;
    }
    private String YDRCB;
    public void setYDRCB(String YDRCB) {
        this.YDRCB = YDRCB;
    }
    public String getYDRCB() {
        return YDRCB;
    }
    private String YNRCC;
    public void setYNRCC(String YNRCC) {
        this.YNRCC = YNRCC;
    }
    public String getYNRCC() {
        return YNRCC;
    }
    private String YQCCB;
    public void setYQCCB(String YQCCB) {
        this.YQCCB = YQCCB;
    }
    public String getYQCCB() {
        return YQCCB;
    }
    private String YXCCB;
    public void setYXCCB(String YXCCB) {
        this.YXCCB = YXCCB;
    }
    public String getYXCCB() {
        return YXCCB;
    }
    private String ZBCB;
    public void setZBCB(String ZBCB) {
        this.ZBCB = ZBCB;
    }
    public String getZBCB() {
        return ZBCB;
    }
    private String ZGCCB;
    public void setZGCCB(String ZGCCB) {
        this.ZGCCB = ZGCCB;
    }
    public String getZGCCB() {
        return ZGCCB;
    }
    private String ZJKCCB;
    public void setZJKCCB(String ZJKCCB) {
        this.ZJKCCB = ZJKCCB;
    }
    public String getZJKCCB() {
        return ZJKCCB;
    }
    /**
     * ZJNX and FJNX share a suffix but are unrelated fields; no accessor derives one value from
     * the other.
     */
    private String ZJNX;
    public void setZJNX(String ZJNX) {
        this.ZJNX = ZJNX;
    }
    public String getZJNX() {
        return ZJNX;
    }
    private String ZJTLCB;
    public void setZJTLCB(String ZJTLCB) {
        this.ZJTLCB = ZJTLCB;
    }
    public String getZJTLCB() {
        return ZJTLCB;
    }
    private String ZRCBANK;
    public void setZRCBANK(String ZRCBANK) {
        this.ZRCBANK = ZRCBANK;
    }
    public String getZRCBANK() {
        return ZRCBANK;
    }
    private String ZYCBANK;
    public void setZYCBANK(String ZYCBANK) {
        this.ZYCBANK = ZYCBANK;
    }
    public String getZYCBANK() {
        return ZYCBANK;
    }
    /**
     * Last field and accessor pair. The class offers no bulk setter, reset method or collection
     * view, so clearing an instance means calling each setter with null or creating a new
     * instance.
     */
    private String ZZBANK;
    public void setZZBANK(String ZZBANK) {
        this.ZZBANK = ZZBANK;
    }
    public String getZZBANK() {
        return ZZBANK;
    }
}
