/*
 * Plain saved state of the player, written to record slot 0 through GRecord, where libGDX Json
 * reads and writes the private fields directly. The add methods take signed deltas and never
 * clamp, so a purchase spends diamonds by passing a negative amount.
 */
package com.sg.synefen.gameLogic.data.record;

/** 玩家存档(记录0) */
public class MyGameData {

	/**
	 * A new save starts with power 10; the other counters here start at 0.
	 */
	private int power = 10, gold, diamond, roleFrag, rush, relay, roleSelectId, maxScore, reviveNum;
	/**
	 * A new save starts at rank 1; MyRank.settle only raises it through Math.max.
	 */
	private int generalRank = 1;
	/**
	 * Ten slots; getRoleAdvance returns this same array, so a caller writing into it changes the
	 * saved data.
	 */
	private int[] roleAdvance = new int[10];
	private boolean indianaTeach, getFreebirth, getTYLB, crjj;

	public int getPower() {
		return power;
	}

	public void addPowers(int n) {
		power += n;
	}

	public int getGold() {
		return gold;
	}

	public void addGold(int n) {
		gold += n;
	}

	public int getDiamond() {
		return diamond;
	}

	public void addDiamond(int n) {
		diamond += n;
	}

	/**
	 * Forwards to addDiamond with the same delta.
	 */
	public void addDiamonds(int n) {
		addDiamond(n);
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public void addRoleFrag(int n) {
		roleFrag += n;
	}

	public int getRush() {
		return rush;
	}

	public void addRush(int n) {
		rush += n;
	}

	public int getRelay() {
		return relay;
	}

	public void addRelay(int n) {
		relay += n;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public int getMaxScore() {
		return maxScore;
	}

	/**
	 * Overwrites without comparing; MyRank.settle calls it only when the run's distance is higher.
	 */
	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getGeneralRank() {
		return generalRank;
	}

	public void setGeneralRank(int generalRank) {
		this.generalRank = generalRank;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	/**
	 * MyRank.init resets this to 0 and MyRank.reBirth adds one per revive.
	 */
	public void setReviveNum(int reviveNum) {
		this.reviveNum = reviveNum;
	}

	public boolean isIndianaTeach() {
		return indianaTeach;
	}

	public void setIndianaTeach(boolean b) {
		indianaTeach = b;
	}

	public boolean isGetFreebirth() {
		return getFreebirth;
	}

	public void setGetFreebirth(boolean b) {
		getFreebirth = b;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean b) {
		getTYLB = b;
	}

	public boolean isCRJJ() {
		return crjj;
	}

	public void setCRJJ(boolean b) {
		crjj = b;
	}
}
