/*
 * Holds static switches that shape billing prompts and UI buttons. initCloudNew reads the strings
 * from GMain.payInter.initSGManger, stores the parsed numbers in MySwitch, calls initCaseA to turn
 * MySwitch.isCaseA into one preset of flags, and then asks the platform to load data. Other code
 * reads these public fields directly. getChannel is separate: it reads one key from a properties
 * file and returns null if the file cannot be read.
 */
package com.sg.synefen.gameLogic.message;

import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {

	public static boolean isShowNewLB;// 控制是否展示新禮包計費點
	public static boolean isAddLB = true;

	/**
	 * When this is -1, initCloudNew turns MySwitch.Yifen off.
	 */
	public static int isSimId = 0;// 卡

	/** 礼品类型 */
	public static int giftType = 0;

	public static final int CZLB = 1;
	public static final int HHLB = 2;
	public static final int GGLB = 3;
	/** 是否重连过后提示首冲礼包了 0为未操作 1已购买le **/
	public static int isCZorHH = 1;

	public static boolean isMoreGame;

	/** 是否经典降价了 */
	public static boolean isCRJJ = false;

	public static int priceBlur = 0;

	/** 是否是小米独家 */
	public static boolean isXiaoMiDuJia = false;

	/**************** 是否返回父平台 ****************/
	public static boolean isExit;
	/**************** 是否主包 ****************/
	public static boolean isParent;
	/**************** 是否联通主包 ****************/
	public static boolean isLTParent;

	public static boolean isDXParent;
	/**************** a包云控 ****************/
	static String isABCDEF;

	/**************** Ji或MM云控 ****************/
	static String isMMorJD;

	/** 失败云控 **/
	public static String isFail;
	/**************** 是否开启debug模式 ****************/
	public static final boolean isDebugMode = false;
	public static boolean isHaveInternet;
	/** 价格档位 */
	public static int price;
	/** 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮 */
	public static int button;
	/**************** 时间延时，只有在联网时生效 ****************/
	public static boolean delay;
	/**************** 全区域刷新购买界面，显示自动飞行字 ****************/
	public static boolean hitAnyWhere;
	/**************** 竖屏模式 ****************/
	public static boolean landPop;
	/**************** 链接安卓 ****************/
	public static boolean hand;
	/**************** 是否按一圈自动飞行字 ****************/
	public static boolean autoPop;
	/**************** 是否是自动强弹计费点 ****************/
	public static boolean continuousPop;
	/**************** 是否弹出支付框 ****************/
	public static boolean treasureHuntPop;

	public static boolean deathRevivePop; // 复活弹出支付

	/**************** 是否显示转盘 ****************/
	public static boolean isFShowTurntable;

	/**************** 是否左上角转盘免费按钮 ****************/
	public static boolean XLeftTop;
	/**************** 是否右上角加钻加金币复活钻石免费 ****************/
	public static boolean addgetRightTop;

	/**************** 是否右下角弹出强弹付费 ****************/
	public static boolean getRightCorner;
	/**************** 是否显示商店暂停界面 ****************/
	public static boolean shopPop;

	/**************** 初始化云控制 ****************/
	public static void initCloudNew() {

		// initSGManger is called once for the null check and again for each element read. A null
		// result skips all parsing, so MySwitch keeps the values it already has.
		if (GMain.payInter.initSGManger() != null) {
			isABCDEF = (GMain.payInter.initSGManger())[0];
			isMMorJD = (GMain.payInter.initSGManger())[1];

			// Elements 0, 1 and 3 are read here, and element 2 is not used.
			isFail = (GMain.payInter.initSGManger())[3];
			if (isABCDEF != null) {
				// Integer.parseInt throws NumberFormatException if the cloud string is not a plain
				// decimal integer.
				MySwitch.isCaseA = Integer.parseInt(isABCDEF);
			}
			if (isMMorJD != null) {
				MySwitch.caseJiOrMM = Integer.parseInt(isMMorJD);
			}
			System.out.println("===========MySwitch.isCaseA::" + MySwitch.isCaseA);
		}
		// The preset is applied whether or not cloud data arrived. If it did not, the current
		// MySwitch.isCaseA decides.
		initCaseA();
		// Example: if caseJiOrMM is 2, or isSimId is -1, Yifen becomes false. Otherwise Yifen
		// keeps its current value.
		if (MySwitch.caseJiOrMM == 2 || isSimId == -1) {
			MySwitch.Yifen = false;
		}
		// loadData runs last, after every flag has been set.
		GMain.payInter.loadData();
	}

	public static void initCaseA() {

		// isParent overrides the cloud value and forces preset 0.
		if (isParent) {
			MySwitch.isCaseA = 0; // 主包则为0

		}
		// Any value other than 0 to 5 matches no case, so every flag keeps its previous value.
		// Each preset also writes only some of the flags.
		switch (MySwitch.isCaseA) {

		// Preset 0 does not touch XLeftTop, addgetRightTop or getRightCorner. They stay false only
		// if nothing has set them before.
		case 0:

			price = 0;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 0;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = false;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = false;
			// /**************** 竖屏模式 ****************/
			landPop = false;
			// /**************** 红安 ****************/
			hand = false;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = false;
			// 商店暂停界面
			shopPop = false;
	
			break;
		// Presets 1 and 3 assign the same values to every flag they set.
		case 1:

			price = 2;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 1;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = true;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = true;
			// /**************** 竖屏模式 ****************/
			landPop = false;
			// /**************** 红安 ****************/
			hand = true;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = true;
			// 商店暂停界面
			shopPop = true;

			XLeftTop = true;

			// 是否右上角加钻加金币复活钻石免费
			addgetRightTop = true;
			// 是否右下角弹出强弹付费
			getRightCorner = true;
			break;
		// Preset 2 differs from preset 1 in button, delay, hitAnyWhere, XLeftTop and
		// addgetRightTop.
		case 2:
			price = 2;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 2;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = false;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = false;
			// /**************** 竖屏模式 ****************/
			landPop = false;
			// /**************** 红安 ****************/
			hand = true;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = true;
			// 商店暂停界面
			shopPop = true;
			// /**************** 是左上角转盘免费 ****************/
			XLeftTop = false;
			// 是否右上角加钻加金币复活钻石免费
			addgetRightTop = false;
			// 是否右下角弹出强弹付费
			getRightCorner = true;
			break;
		case 3:

			price = 2;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 1;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = true;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = true;
			// /**************** 竖屏模式 ****************/
			landPop = false;
			// /**************** 红安 ****************/
			hand = true;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = true;
			// 商店暂停界面
			shopPop = true;

			XLeftTop = true;
			// 是否右上角加钻加金币复活钻石免费
			addgetRightTop = true;
			// 是否右下角弹出强弹付费
			getRightCorner = true;
			break;

		// Presets 4 and 5 leave XLeftTop and addgetRightTop unchanged, and they are the only
		// presets that turn landPop on.
		case 4:

			price = 0;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 2;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = false;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = false;
			// /**************** 竖屏模式 ****************/
			landPop = true;
			// /**************** 红安 ****************/
			hand = true;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = true;
			// 商店暂停界面
			shopPop = true;

			// 是否右下角弹出强弹付费
			getRightCorner = true;

			break;
		case 5:// 与case4相同

			price = 0;
			// 触发按钮 0全区域 1左下按钮 2右下按钮 3左上按钮
			button = 2;
			// /**************** 是否是自动强弹计费点 ****************/
			continuousPop = false;
			// /**************** 时间延时，只有在联网时生效 ****************/
			delay = false;
			// /**************** 全区域刷新购买界面，显示自动飞行字 ****************/
			hitAnyWhere = false;
			// /**************** 竖屏模式 ****************/
			landPop = true;
			// /**************** 红安 ****************/
			hand = true;
			// /**************** 是否按一圈自动飞行字 ****************/
			autoPop = true;
			// 商店暂停界面
			shopPop = true;

			// 是否右下角弹出强弹付费
			getRightCorner = true;

			break;
		}
	}

	/************** 读取配置文件中的属性值，读取失败返回null **************/
	public static String getChannel(String filePath, String key) {
		// The result stays null unless the file loads and contains the key.
		String channelId = null;
		Properties props = new Properties();
		// try-with-resources closes the stream whether or not load succeeds.
		try (InputStream is = GRes.openFileHandle(filePath).read()) {
			props.load(is);
		} catch (IOException e) {
			// An IOException from opening or parsing the file gives null, the same result as a
			// missing key.
			return channelId;
		}
		channelId = props.getProperty(key);
		return channelId;

	}
}
