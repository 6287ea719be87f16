/*
 * Platform hooks the game calls. initSGManger returns the cloud-control strings that
 * GameSpecial.initCloudNew reads by index.
 */
package com.sg.synefen.core.charging;

public interface PayInterface {
	public String[] initSGManger();// 读云控制,包括计费和打包
	public void loadData() ;
	public void  send(int type);//计费
	public void  testIsLoad();//测试是否載入數據
	public void  login();//登錄
	public void  updataPlayer();//玩家數據
	public void call(String string);
	public  void  exit();//退出
	public  void  pause();//暫停
	public  void  moreGame();
	public   void getName();
}
