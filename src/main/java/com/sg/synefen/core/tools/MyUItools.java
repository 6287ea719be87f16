/*
 * Unpauses every layer at once; children and their actions are left as they are.
 */
package com.sg.synefen.core.tools;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

public class MyUItools {
	/** 所有层恢复运行 */
	public static void setALLRun() {
		for (GLayer l : GLayer.values())
			GStage.setPause(l, false);
	}
}
