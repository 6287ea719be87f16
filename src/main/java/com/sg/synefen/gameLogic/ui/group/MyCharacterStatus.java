/*
 * Builds the selected role's status strip. It reads the role id from game data and looks up that
 * role's MyCharacter, then adds a background, a quality badge, the name, a row of hearts and a
 * green level label. Finally it drops the whole group in from 480 px below with a bouncing slide.
 * Every image is created only when screenId is 0, and screenId is read only inside init, so it
 * must be set before init runs.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyCharacterStatus extends MyGroup{
    private MyImage image_heart,image_roleQuality,image_roleName;
    private int backgroundId,qualityId,nameId,heartNums,roleLev,roleID,screenId,roleLevel;
    private MyCharacter character;
    /**
     * roleID and character must be assigned first because the quality, heart and level steps read
     * them. The name step positions itself from the quality image and the heart step from the name
     * image, so these calls cannot be reordered.
     */
    @Override
    public void init() {
        roleID =MyData.gameData.getRoleSelectId();
        character=MyCharacter.roleData.get(roleID);//当前角色数据
        initBackground();
        initRoleQuality();
        initRoleName();
        initHeart();
        initRoleLevel();
        setY(-480f);
        addAction(Actions.moveBy(0,480, 0.6f,Interpolation.bounceOut));
    }
    @Override
    public void exit() {

    }
    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }
    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }
    public void setNameId(int nameId) {
        this.nameId = nameId;
    }
    /**
     * Hearts are the getHpMin value plus one for each entry of getHpLevAdd that the current level
     * has reached. For example, a minimum of 3 with thresholds {5,10,20} at level 12 gives 3+2 = 5
     * hearts; an empty threshold array leaves just the minimum.
     */
    public void setHeartNums(MyCharacter character) {
        heartNums=character.getHpMin();
        int[] hpAdds=character.getHpLevAdd();
        int temp=0;
        for(int i=0;i<hpAdds.length;i++){
            if(character.getLev()>=hpAdds[i]){
                temp+=1;
            }
        }
        heartNums+=temp;
    }
    private void initBackground(){
        MyImage image_background=null;
        if(screenId==0){
            image_background=new MyImage(MyAssetsTools.getRegion(579), 450, 85,4);
        }
        addActor(image_background);
    }
   /**
    * Stores into roleLev the getRoleAdvance entry at roleID, which then selects the quality region
    * through MyUITools.roleLev; roleID must already be set.
    */
   private int getRoleLev(){
        roleLev=MyData.gameData.getRoleAdvance()[roleID];
        return roleLev;
   }
    private void initRoleQuality(){
        if(screenId==0){
            image_roleQuality=new MyImage(MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 285, 90,4);
        }
        addActor(image_roleQuality);
    }
    private void initRoleName(){
        if(screenId==0){
            // The name is placed from the quality image's horizontal center plus half the name
            // region's width, so it lines up just right of the badge.
            image_roleName=new MyImage(MyAssetsTools.getRegion(MyUITools.roleName[roleID]), image_roleQuality.getX()+image_roleQuality.getWidth()/2+ MyAssetsTools.getRegion(MyUITools.roleName[roleID]).getRegionWidth()/2,85,4);
        }
        addActor(image_roleName);
    }
    private void initHeart(){
        setHeartNums(character);
        if(screenId==0){
            for(int i=0;i<heartNums;i++){
                // Hearts start at the name image's horizontal center and step 28 px to the right
                // each.
                image_heart=new MyImage(MyAssetsTools.getRegion(156), image_roleName.getX()+ image_roleName.getWidth()/2+i*28, 75,4);
                addActor(image_heart);
            }

        }
    }
    private void initRoleLevel(){
        roleLevel=character.getLev();
        if(screenId==0) {
            Label label_level=new Label("等级:"+roleLevel+"级",new Label.LabelStyle(MyAssets.font, Color.GREEN));
            label_level.setPosition(460,92);
            addActor(label_level);
        }
    }
}
