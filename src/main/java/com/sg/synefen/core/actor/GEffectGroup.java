package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/** 放特效的组 */
public class GEffectGroup extends Group {
}
