/*
 * Holds a three-level tree of plain values with no logic of its own. The outer object keeps a
 * status string, a text and description pair, a success flag and one TBean. The TBean keeps a
 * count, a time string and a list of ListBean rows, and each row is a flat set of int, long,
 * double and String properties. Values go in through setters and come out through getters
 * unchanged. The only rule on call order is that a property reads as its Java default until its
 * setter has run.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Relies on default Java serialization, which writes each non-transient field. Writing an instance
 * therefore also writes the TBean in t and every ListBean in its list, which is why all three
 * classes implement Serializable.
 */
public class DzfBean implements Serializable {

    /**
     * This status is a String, while ListBean keeps its own int status; nothing links the two, and
     * setting one never changes the other.
     */
    private String status;
    private String text;
    private String description;
    /**
     * Null until setT is called, so a chain such as getT().getList() throws NullPointerException
     * on a freshly built or partly filled instance.
     */
    private TBean t;
    /**
     * As a primitive it reads false when never set, so an unset flag cannot be told apart from an
     * explicit false; the isSuccess/setSuccess pair follows JavaBean naming for the property
     * "success".
     */
    private boolean success;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the held reference itself, so changes made to the returned TBean are visible through
     * this object as well.
     */
    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, it can be created without a DzfBean instance, and serializing
     * it alone does not drag in an enclosing object.
     */
    public static class TBean implements Serializable {
        /**
         * Kept separately from list; nothing here keeps count equal to list.size(), so a caller
         * may set count 5 with a list of 2 rows, or count 0 with a null list.
         */
        private int count;
        private String currentTime;
        /**
         * May be null, or empty, and the two cases must be handled apart by readers.
         */
        private List<ListBean> list;

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying, so later adds or removes on that
         * list show up here. For serialization the runtime list type must itself be Serializable:
         * an ArrayList works, while a type that is not fails with NotSerializableException when
         * written.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One flat row; every int field starts at 0, each double at 0.0, the two longs at 0 and
         * every String at null, so an unset numeric property reads the same as a real zero.
         */
        public static class ListBean implements Serializable {
            private int orderId;
            private String orderNo;
            private int userId;
            private int type;
            private int statusResult;
            private int status;
            private int betCount;
            /**
             * orderTime and createTime are longs, while betPrintTime, lotteryTime and
             * TBean.currentTime are Strings; this class fixes no unit or format for any of them
             * and converts none.
             */
            private long orderTime;
            private long createTime;
            private int buyType;
            /**
             * Held as binary floating point, so sums can drift: 0.1 + 0.2 gives
             * 0.30000000000000004, and exact totals need rounding or BigDecimal at the point of
             * use.
             */
            private double moneyTotal;
            /**
             * Unlike moneyTotal and the three moneyPaid-prefixed doubles below, this amount is a
             * String; any arithmetic with it needs parsing first, and a null or non-numeric value
             * then throws.
             */
            private String moneyPaid;
            private int deleteType;
            private int result;
            private String resultCount;
            private int orderRate;
            private String betPrintUser;
            private String betPrintType;
            private String betPrintTime;
            /**
             * moneyPaidWinning, moneyPaidCash and moneyPaidThree are independent; nothing here
             * requires them to add up to moneyTotal or to moneyPaid.
             */
            private double moneyPaidWinning;
            private double moneyPaidCash;
            private double moneyPaidThree;
            private String wayBet;
            private int orderStyle;
            private int orderType;
            private int bigFlg;
            private int ticketNum;
            private double totalReward;
            private int lotteryBackFlg;
            private String lotteryStatus;
            private String lotteryTime;
            private String nub;
            private String size;
            private String wayBetName;
            /**
             * Despite list-like names, this field and the three after it are single Strings; this
             * class neither parses nor checks their contents.
             */
            private String orderBetVoList;
            private String orderDetailFormList;
            private String matchResults;
            private String orderForms;
            private String telphone;
            private String orderStyleName;
            private String gameTypeName;
            /**
             * statusName and statusResultName sit beside the int status and statusResult, but no
             * code keeps each name in step with its number.
             */
            private String statusName;
            private String statusResultName;
            private String home;
            private String away;
            private String league;
            /**
             * A String id coexists with the int orderId and the String orderNo; each is set on its
             * own, and none is derived from another.
             */
            private String id;
            private String gameNo;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatusResult() {
                return statusResult;
            }

            public void setStatusResult(int statusResult) {
                this.statusResult = statusResult;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBetCount() {
                return betCount;
            }

            /**
             * Like every setter here, this stores the argument as given with no range check, so a
             * count of -1 is kept and returned as -1.
             */
            public void setBetCount(int betCount) {
                this.betCount = betCount;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(long orderTime) {
                this.orderTime = orderTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public double getMoneyTotal() {
                return moneyTotal;
            }

            /**
             * Accepts any double, including NaN or negative values, and getMoneyTotal hands back
             * exactly what was stored.
             */
            public void setMoneyTotal(double moneyTotal) {
                this.moneyTotal = moneyTotal;
            }

            public String getMoneyPaid() {
                return moneyPaid;
            }

            /**
             * A null argument is stored as null and comes back from getMoneyPaid unchanged.
             */
            public void setMoneyPaid(String moneyPaid) {
                this.moneyPaid = moneyPaid;
            }

            public int getDeleteType() {
                return deleteType;
            }

            public void setDeleteType(int deleteType) {
                this.deleteType = deleteType;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public String getResultCount() {
                return resultCount;
            }

            public void setResultCount(String resultCount) {
                this.resultCount = resultCount;
            }

            public int getOrderRate() {
                return orderRate;
            }

            public void setOrderRate(int orderRate) {
                this.orderRate = orderRate;
            }

            public String getBetPrintUser() {
                return betPrintUser;
            }

            public void setBetPrintUser(String betPrintUser) {
                this.betPrintUser = betPrintUser;
            }

            public String getBetPrintType() {
                return betPrintType;
            }

            public void setBetPrintType(String betPrintType) {
                this.betPrintType = betPrintType;
            }

            public String getBetPrintTime() {
                return betPrintTime;
            }

            public void setBetPrintTime(String betPrintTime) {
                this.betPrintTime = betPrintTime;
            }

            public double getMoneyPaidWinning() {
                return moneyPaidWinning;
            }

            public void setMoneyPaidWinning(double moneyPaidWinning) {
                this.moneyPaidWinning = moneyPaidWinning;
            }

            public double getMoneyPaidCash() {
                return moneyPaidCash;
            }

            public void setMoneyPaidCash(double moneyPaidCash) {
                this.moneyPaidCash = moneyPaidCash;
            }

            public double getMoneyPaidThree() {
                return moneyPaidThree;
            }

            public void setMoneyPaidThree(double moneyPaidThree) {
                this.moneyPaidThree = moneyPaidThree;
            }

            public String getWayBet() {
                return wayBet;
            }

            public void setWayBet(String wayBet) {
                this.wayBet = wayBet;
            }

            public int getOrderStyle() {
                return orderStyle;
            }

            public void setOrderStyle(int orderStyle) {
                this.orderStyle = orderStyle;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public int getBigFlg() {
                return bigFlg;
            }

            public void setBigFlg(int bigFlg) {
                this.bigFlg = bigFlg;
            }

            public int getTicketNum() {
                return ticketNum;
            }

            public void setTicketNum(int ticketNum) {
                this.ticketNum = ticketNum;
            }

            public double getTotalReward() {
                return totalReward;
            }

            public void setTotalReward(double totalReward) {
                this.totalReward = totalReward;
            }

            public int getLotteryBackFlg() {
                return lotteryBackFlg;
            }

            public void setLotteryBackFlg(int lotteryBackFlg) {
                this.lotteryBackFlg = lotteryBackFlg;
            }

            public String getLotteryStatus() {
                return lotteryStatus;
            }

            public void setLotteryStatus(String lotteryStatus) {
                this.lotteryStatus = lotteryStatus;
            }

            public String getLotteryTime() {
                return lotteryTime;
            }

            public void setLotteryTime(String lotteryTime) {
                this.lotteryTime = lotteryTime;
            }

            public String getNub() {
                return nub;
            }

            public void setNub(String nub) {
                this.nub = nub;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getWayBetName() {
                return wayBetName;
            }

            public void setWayBetName(String wayBetName) {
                this.wayBetName = wayBetName;
            }

            public String getOrderBetVoList() {
                return orderBetVoList;
            }

            public void setOrderBetVoList(String orderBetVoList) {
                this.orderBetVoList = orderBetVoList;
            }

            public String getOrderDetailFormList() {
                return orderDetailFormList;
            }

            public void setOrderDetailFormList(String orderDetailFormList) {
                this.orderDetailFormList = orderDetailFormList;
            }

            public String getMatchResults() {
                return matchResults;
            }

            public void setMatchResults(String matchResults) {
                this.matchResults = matchResults;
            }

            public String getOrderForms() {
                return orderForms;
            }

            public void setOrderForms(String orderForms) {
                this.orderForms = orderForms;
            }

            /**
             * The property name is telphone as spelled, so tools that bind by JavaBean name expect
             * that exact key.
             */
            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getOrderStyleName() {
                return orderStyleName;
            }

            public void setOrderStyleName(String orderStyleName) {
                this.orderStyleName = orderStyleName;
            }

            public String getGameTypeName() {
                return gameTypeName;
            }

            public void setGameTypeName(String gameTypeName) {
                this.gameTypeName = gameTypeName;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStatusResultName() {
                return statusResultName;
            }

            public void setStatusResultName(String statusResultName) {
                this.statusResultName = statusResultName;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGameNo() {
                return gameNo;
            }

            /**
             * Returns null until setGameNo runs; as with the other String properties, callers
             * should check for null before comparing or formatting it.
             */
            public void setGameNo(String gameNo) {
                this.gameNo = gameNo;
            }
        }
    }
}
