/*
 * Mutable, serializable holders for an order-detail result, nested four levels deep, with no logic
 * of their own. The outer object carries status, text, description and success, plus t, a TBean
 * that wraps one OrderDetailBean. OrderDetailBean holds order-wide values and two independent
 * lists. Each OrderBetVoListBean holds its own OrderBetDetailVoListBean list. Each
 * OrderDetailFormListBean holds its own ListBean list. Every getter returns its field unchanged
 * and every setter assigns it without checks, so any validation, parsing or consistency between
 * levels is up to the code that fills or reads the tree.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品订单详情数据JavaBean
 */
public class OrderDetailDataBean implements Serializable{

    /**
     * status is a String at this level, while OrderDetailBean.status is an int, so the two cannot
     * be compared without converting one side; it stays null until setStatus is called.
     */
    private String status;
    private String text;

    private String description;
    /**
     * Null until setT is called, so a chain such as getT().getOrderDetail() throws
     * NullPointerException on an object that was never filled; check each level first.
     */
    private TBean t;
    /**
     * A primitive boolean defaults to false, so an unfilled object reads as unsuccessful; nothing
     * here ties this flag to the status or text values.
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
     * Returns the stored TBean itself, so changes made through the returned object show up in this
     * bean.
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
     * Single-field wrapper, so it adds one null check between the outer bean and the order detail.
     * Serializing the outer bean writes this object and everything reachable from it, which is why
     * every nested class also implements Serializable.
     */
    public static class TBean implements Serializable {

        /**
         * Null until set; setOrderDetail stores the reference it is given without copying it.
         */
        private OrderDetailBean orderDetail;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetailBean orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * Order-level holder that mixes scalar values of several types with two child lists.
         * Primitive fields default to 0, so an unset value and a real zero look the same to
         * callers.
         */
        public static class OrderDetailBean implements Serializable {

            private String wayBetName;
            private String matchResults;
            /**
             * betCount is an int here, but OrderDetailFormListBean.betCount is a String, so totals
             * across the levels need a conversion step.
             */
            private int betCount;
            private String gameTypeName;
            private String orderStyleName;
            /**
             * orderTime, createTime and letteryTime are long, while betPrintTime is a String, so
             * no time format or conversion is applied in this class.
             */
            private long orderTime;
            private int buyType;
            /**
             * moneyPaid is a String while moneyTotal and the other money fields are doubles, so
             * arithmetic mixing them requires parsing this one first.
             */
            private String moneyPaid;
            /**
             * orderRate is an int here, a String in OrderDetailFormListBean and a double in
             * OrderBetVoListBean, so copying it between levels needs an explicit conversion.
             */
            private int orderRate;
            private String betPrintUser;
            private String telphone;
            /**
             * orderId is an int here but a String in both child list types, so matching a child to
             * this order means converting first; for example, 1024 and "1024" are not equal as
             * objects.
             */
            private int orderId;

            private String orderNo;
            private int userId;
            private int type;
            /**
             * Independent of statusResult, result and the outer status; no method keeps these
             * values consistent with one another.
             */
            private int status;
            private long createTime;
            /**
             * Binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so format or
             * round money values before showing or comparing them.
             */
            private double moneyTotal;
            private int deleteType;
            private int result;
            /**
             * getResultCount returns the raw text, or null if it was never set. Double.parseDouble
             * throws on null or non-numeric text, so guard before converting.
             */
            private String resultCount;//注意，这里的输赢金额，因为返回的是字符串，需要做些处理
            private String betPrintType;
            private String betPrintTime;
            /**
             * These three doubles default to 0.0 when absent, and nothing here checks that they
             * add up to moneyTotal.
             */
            private double moneyPaidWinning;
            private double moneyPaidCash;
            private double moneyPaidThree;
            private String wayBet;
            /**
             * A separate int from status and result, with no relation between them enforced in
             * this class.
             */
            private int statusResult;
            private int bigFlg;
            private int ticketNum;
            /**
             * totalReward also exists on each OrderBetVoListBean, but no sum over the list is
             * computed here, so the two can differ.
             */
            private double totalReward;

            private String nub;
            private String size;
            /**
             * letteryStatus and letteryTime are plain values like the rest, and their getters
             * return 0 when they were never set.
             */
            private int letteryStatus;
            private long letteryTime;

            /**
             * Both lists are null rather than empty until their setters run, so iterate only after
             * a null check.
             */
            private List<OrderBetVoListBean> orderBetVoList;
            private List<OrderDetailFormListBean> orderDetailFormList;
            /**
             * orderType is separate from type; each has its own getter and setter and neither is
             * derived from the other.
             */
            private int orderType;

            /**
             * Plain accessors: each getter returns its field and each setter overwrites it, with
             * no range or null checks.
             */
            public int getLetteryStatus() {
                return letteryStatus;
            }

            public void setLetteryStatus(int letteryStatus) {
                this.letteryStatus = letteryStatus;
            }

            public long getLetteryTime() {
                return letteryTime;
            }

            public void setLetteryTime(long letteryTime) {
                this.letteryTime = letteryTime;
            }

            public String getWayBetName() {
                return wayBetName;
            }

            public void setWayBetName(String wayBetName) {
                this.wayBetName = wayBetName;
            }

            public String getMatchResults() {
                return matchResults;
            }

            public void setMatchResults(String matchResults) {
                this.matchResults = matchResults;
            }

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

            public void setMoneyTotal(double moneyTotal) {
                this.moneyTotal = moneyTotal;
            }

            public String getMoneyPaid() {
                return moneyPaid;
            }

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

            /**
             * Hands back the raw String, so all parsing of the amount is done by the caller.
             */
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

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through it
             * changes this bean.
             */
            public List<OrderBetVoListBean> getOrderBetVoList() {
                return orderBetVoList;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list are visible here.
             * For Java serialization to succeed, the list instance and its elements must be
             * serializable.
             */
            public void setOrderBetVoList(List<OrderBetVoListBean> orderBetVoList) {
                this.orderBetVoList = orderBetVoList;
            }

            public List<OrderDetailFormListBean> getOrderDetailFormList() {
                return orderDetailFormList;
            }

            public void setOrderDetailFormList(List<OrderDetailFormListBean> orderDetailFormList) {
                this.orderDetailFormList = orderDetailFormList;
            }

            /**
             * Child item of the order in which every field is a String except result, which is an
             * int. It carries its own ListBean list.
             */
            public static class OrderDetailFormListBean implements Serializable{

                private String orderDetailId;
                private String gameId;
                private String betDetailOpt;
                private String betType;
                /**
                 * Scores are Strings, so numeric comparison needs parsing, and a null or empty
                 * value must be handled before Integer.parseInt.
                 */
                private String homeScore;
                private String awayScore;
                /**
                 * result is an int here but a String in the nested ListBean, so comparing a parent
                 * with its children needs a conversion.
                 */
                private int result;

                private String homeInfo;
                private String awayInfo;
                /**
                 * betRate is a String here and a double in ListBean; a value of "1.85" must be
                 * parsed before it can be compared with 1.85.
                 */
                private String betRate;

                private String betCount;
                private String id;

                private String orderId;
                private String wayBet;
                private String orderRate;
                /**
                 * Null until setList is called; the list is stored and returned by reference.
                 */
                private List<ListBean> list;

                public String getOrderDetailId() {
                    return orderDetailId;
                }

                public void setOrderDetailId(String orderDetailId) {
                    this.orderDetailId = orderDetailId;
                }

                public String getGameId() {
                    return gameId;
                }

                public void setGameId(String gameId) {
                    this.gameId = gameId;
                }

                public String getBetDetailOpt() {
                    return betDetailOpt;
                }

                public void setBetDetailOpt(String betDetailOpt) {
                    this.betDetailOpt = betDetailOpt;
                }

                public String getBetType() {
                    return betType;
                }

                public void setBetType(String betType) {
                    this.betType = betType;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getWayBet() {
                    return wayBet;
                }

                public void setWayBet(String wayBet) {
                    this.wayBet = wayBet;
                }

                public String getOrderRate() {
                    return orderRate;
                }

                public void setOrderRate(String orderRate) {
                    this.orderRate = orderRate;
                }

                public String getBetCount() {
                    return betCount;
                }

                public void setBetCount(String betCount) {
                    this.betCount = betCount;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getResult() {
                    return result;
                }

                public void setResult(int result) {
                    this.result = result;
                }

                public String getHomeInfo() {
                    return homeInfo;
                }

                public void setHomeInfo(String homeInfo) {
                    this.homeInfo = homeInfo;
                }

                public String getAwayInfo() {
                    return awayInfo;
                }

                public void setAwayInfo(String awayInfo) {
                    this.awayInfo = awayInfo;
                }

                public String getHomeScore() {
                    return homeScore;
                }

                public void setHomeScore(String homeScore) {
                    this.homeScore = homeScore;
                }

                public String getAwayScore() {
                    return awayScore;
                }

                public void setAwayScore(String awayScore) {
                    this.awayScore = awayScore;
                }

                public String getBetRate() {
                    return betRate;
                }

                public void setBetRate(String betRate) {
                    this.betRate = betRate;
                }

                /**
                 * Returns the stored list reference directly, so changes to it alter this bean.
                 */
                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Innermost item of the form list. Its types differ from the parent's:
                 * betDetailOpt and betRate are numeric here but Strings in
                 * OrderDetailFormListBean, while result is a String here.
                 */
                public static class ListBean implements Serializable{

                    private String betDetailId;
                    private String gameId;
                    /**
                     * An int, so it reads 0 when absent, and 0 cannot be told apart from an
                     * explicit zero.
                     */
                    private int betDetailOpt;
                    /**
                     * goal defaults to 0 when it is not set, with the same ambiguity between
                     * missing and zero.
                     */
                    private int goal;
                    private String gameName;
                    private String betDetailOptName;
                    private String printTimeName;
                    private String betType;
                    /**
                     * betRate (double) and rate (String) are separate fields; neither is derived
                     * from the other in this class.
                     */
                    private double betRate;
                    private String rate;
                    private String betId;
                    /**
                     * result is a String here, unlike the int result in the parent and in
                     * OrderBetDetailVoListBean.
                     */
                    private String result;
                    private String printTime;

                    public int getGoal() {
                        return goal;
                    }

                    public void setGoal(int goal) {
                        this.goal = goal;
                    }

                    public String getBetDetailId() {
                        return betDetailId;
                    }

                    public void setBetDetailId(String betDetailId) {
                        this.betDetailId = betDetailId;
                    }

                    public String getGameId() {
                        return gameId;
                    }

                    public void setGameId(String gameId) {
                        this.gameId = gameId;
                    }

                    public int getBetDetailOpt() {
                        return betDetailOpt;
                    }

                    public void setBetDetailOpt(int betDetailOpt) {
                        this.betDetailOpt = betDetailOpt;
                    }

                    public String getBetType() {
                        return betType;
                    }

                    public void setBetType(String betType) {
                        this.betType = betType;
                    }

                    public double getBetRate() {
                        return betRate;
                    }

                    public void setBetRate(double betRate) {
                        this.betRate = betRate;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public void setRate(String rate) {
                        this.rate = rate;
                    }

                    public String getBetId() {
                        return betId;
                    }

                    public void setBetId(String betId) {
                        this.betId = betId;
                    }

                    public String getResult() {
                        return result;
                    }

                    public void setResult(String result) {
                        this.result = result;
                    }

                    public String getGameName() {
                        return gameName;
                    }

                    public void setGameName(String gameName) {
                        this.gameName = gameName;
                    }

                    public String getBetDetailOptName() {
                        return betDetailOptName;
                    }

                    public void setBetDetailOptName(String betDetailOptName) {
                        this.betDetailOptName = betDetailOptName;
                    }

                    public String getPrintTime() {
                        return printTime;
                    }

                    public void setPrintTime(String printTime) {
                        this.printTime = printTime;
                    }

                    public String getPrintTimeName() {
                        return printTimeName;
                    }

                    public void setPrintTimeName(String printTimeName) {
                        this.printTimeName = printTimeName;
                    }
                }

            }

            /**
             * Second child list type of the order, unrelated to OrderDetailFormListBean in this
             * code. Each item carries numeric values plus its own OrderBetDetailVoListBean list.
             */
            public static class OrderBetVoListBean implements Serializable {

                private int betId;
                private String orderId;
                private int betCount;
                /**
                 * reward, rewardRate and totalReward are independent doubles; no formula connects
                 * them here, so any product or sum is computed by the caller.
                 */
                private double reward;
                private double rewardRate;
                private double totalReward;
                private double orderRate;
                private int result;
                /**
                 * wayBet is an int here but a String in OrderDetailBean and
                 * OrderDetailFormListBean.
                 */
                private int wayBet;
                /**
                 * rate is an int here, a double in OrderBetDetailVoListBean and a String in
                 * ListBean, so copying it between levels needs care.
                 */
                private int rate;
                private String orderNo;
                /**
                 * Null until set; the getter returns the same reference that the setter stored.
                 */
                private List<OrderBetDetailVoListBean> orderBetDetailVoList;

                public int getBetId() {
                    return betId;
                }

                public void setBetId(int betId) {
                    this.betId = betId;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getBetCount() {
                    return betCount;
                }

                public void setBetCount(int betCount) {
                    this.betCount = betCount;
                }

                public double getReward() {
                    return reward;
                }

                public void setReward(double reward) {
                    this.reward = reward;
                }

                public double getRewardRate() {
                    return rewardRate;
                }

                public void setRewardRate(double rewardRate) {
                    this.rewardRate = rewardRate;
                }

                public double getTotalReward() {
                    return totalReward;
                }

                public void setTotalReward(double totalReward) {
                    this.totalReward = totalReward;
                }

                public double getOrderRate() {
                    return orderRate;
                }

                public void setOrderRate(double orderRate) {
                    this.orderRate = orderRate;
                }

                public int getResult() {
                    return result;
                }

                public void setResult(int result) {
                    this.result = result;
                }

                public int getWayBet() {
                    return wayBet;
                }

                public void setWayBet(int wayBet) {
                    this.wayBet = wayBet;
                }

                public int getRate() {
                    return rate;
                }

                public void setRate(int rate) {
                    this.rate = rate;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public List<OrderBetDetailVoListBean> getOrderBetDetailVoList() {
                    return orderBetDetailVoList;
                }

                public void setOrderBetDetailVoList(List<OrderBetDetailVoListBean> orderBetDetailVoList) {
                    this.orderBetDetailVoList = orderBetDetailVoList;
                }

                /**
                 * Has fields with the same names as ListBean, but betDetailId, betType and result
                 * are ints here and Strings in ListBean, so the two types cannot be assigned to
                 * one another directly.
                 */
                public static class OrderBetDetailVoListBean implements Serializable{

                    private int betDetailId;
                    private String gameId;
                    private int betId;
                    private int betDetailOpt;
                    private int betType;
                    private double betRate;
                    private double rate;
                    private String gameName;
                    private String betDetailOptName;
                    private int result;
                    /**
                     * printTime and printTimeName are kept as separate Strings, with no parsing or
                     * formatting done here.
                     */
                    private String printTime;
                    private String printTimeName;

                    public int getBetDetailId() {
                        return betDetailId;
                    }

                    public void setBetDetailId(int betDetailId) {
                        this.betDetailId = betDetailId;
                    }

                    public String getGameId() {
                        return gameId;
                    }

                    public void setGameId(String gameId) {
                        this.gameId = gameId;
                    }

                    public int getBetDetailOpt() {
                        return betDetailOpt;
                    }

                    public void setBetDetailOpt(int betDetailOpt) {
                        this.betDetailOpt = betDetailOpt;
                    }

                    public int getBetType() {
                        return betType;
                    }

                    public void setBetType(int betType) {
                        this.betType = betType;
                    }

                    public double getBetRate() {
                        return betRate;
                    }

                    public void setBetRate(double betRate) {
                        this.betRate = betRate;
                    }

                    public double getRate() {
                        return rate;
                    }

                    public void setRate(double rate) {
                        this.rate = rate;
                    }

                    /**
                     * betId is an int, matching the parent OrderBetVoListBean.betId type, but
                     * nothing here checks that the two values agree.
                     */
                    public int getBetId() {
                        return betId;
                    }

                    public void setBetId(int betId) {
                        this.betId = betId;
                    }

                    public int getResult() {
                        return result;
                    }

                    public void setResult(int result) {
                        this.result = result;
                    }

                    public String getGameName() {
                        return gameName;
                    }

                    public void setGameName(String gameName) {
                        this.gameName = gameName;
                    }

                    public String getBetDetailOptName() {
                        return betDetailOptName;
                    }

                    public void setBetDetailOptName(String betDetailOptName) {
                        this.betDetailOptName = betDetailOptName;
                    }

                    public String getPrintTime() {
                        return printTime;
                    }

                    public void setPrintTime(String printTime) {
                        this.printTime = printTime;
                    }

                    /**
                     * Last plain accessor pair; like every other one in this file, it neither
                     * validates nor copies.
                     */
                    public String getPrintTimeName() {
                        return printTimeName;
                    }

                    public void setPrintTimeName(String printTimeName) {
                        this.printTimeName = printTimeName;
                    }
                }
            }
        }
    }
}
