/*
 * Platform actions the game can request: ads, social page, interstitials, an ID and the store.
 */
package com.EldeMex.ThemeSlotsAutumn;

public interface  IActivityRequestHandler {
    public void showAds(boolean show);    
    public void showFacebook();
    public void showOrLoadInterstital();
    public String getID();
    public void showMarket(boolean bRefresh);
}
