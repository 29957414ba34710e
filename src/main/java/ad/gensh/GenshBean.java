/*
 * Holds the state of one ad slot through its load and show. That state covers the position key,
 * the candidate unit ids and the index being tried, the retry flag, the loaded full-screen or
 * native ad, its timestamp, and whether it may be shown or has been used. GenshConfig.createBean
 * fills it from stored config, GenshLoader and GenshLoadCallback advance genshIndex and
 * requestFlag, and listeners and coroutines read ad, nativeAd, allowShow, used and createTime.
 * equals and hashCode cover every field, including mutable ones, so a bean's equality and hash
 * change as it loads.
 */
package ad.gensh;

import java.util.List;
import java.util.Objects;

import adload.LoadedAd;

import nativead.NativeAdItem;

import strings.StringOps;

public final class GenshBean {

    /**
     * allowShow and allowCover are always set together by GenshConfig.createBean, from the stored
     * level compared with the position's required level.
     */
    public boolean allowCover;
    public boolean allowShow;
    /**
     * Set by GenshLoadCallback.onLoaded; GenshAdListener casts it to InterstitialAdImpl.
     */
    public LoadedAd ad;
    /**
     * Read by the render and remove coroutines from entries in AdPreloader.loadedBeans.
     */
    public NativeAdItem nativeAd;
    public final int layoutType;
    public final String loadIp;
    public final boolean needRequest;
    public final String position;
    public final String showType;
    public boolean isConnect;
    /**
     * Set at construction and reset on each successful load; NativeAdRenderCoroutine measures the
     * ad's age from it.
     */
    public long createTime;
    /**
     * Index into genshList of the unit id for the next load. It is advanced on each failed load
     * and wrapped to 0 after the last entry.
     */
    public int genshIndex;
    public int genshType;
    public List<String> genshList;
    /**
     * Counts restarts from the top of genshList; GenshLoadCallback allows one restart before
     * giving up.
     */
    public int requestFlag;
    /**
     * A used stored bean is skipped by the render coroutine and is the only kind the remove
     * coroutine tears down.
     */
    public boolean used;

    /**
     * A new bean starts at the first unit with no ad and is not allowed to show. showType,
     * needRequest, loadIp and layoutType are fixed here and never change.
     */
    public GenshBean(String position, List<String> genshList, long createTime) {
        this.position = position;
        this.genshIndex = 0;
        this.genshList = genshList;
        this.createTime = createTime;
        this.nativeAd = null;
        this.requestFlag = 0;
        this.ad = null;
        this.used = false;
        this.allowShow = false;
        this.allowCover = false;
        this.genshType = 1;
        this.showType = "gensh";
        this.isConnect = false;
        this.needRequest = false;
        this.loadIp = "";
        this.layoutType = 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenshBean)) {
            return false;
        }
        GenshBean genshBean = (GenshBean) other;
        if (!Objects.equals(this.position, genshBean.position)) {
            return false;
        }
        if (this.genshIndex != genshBean.genshIndex) {
            return false;
        }
        if (!Objects.equals(this.genshList, genshBean.genshList)) {
            return false;
        }
        if (this.createTime != genshBean.createTime) {
            return false;
        }
        if (!Objects.equals(this.nativeAd, genshBean.nativeAd)) {
            return false;
        }
        if (this.requestFlag != genshBean.requestFlag) {
            return false;
        }
        if (!Objects.equals(this.ad, genshBean.ad)) {
            return false;
        }
        if (this.used != genshBean.used) {
            return false;
        }
        if (this.allowShow != genshBean.allowShow) {
            return false;
        }
        if (this.allowCover != genshBean.allowCover) {
            return false;
        }
        if (this.genshType != genshBean.genshType) {
            return false;
        }
        if (!Objects.equals(this.showType, genshBean.showType)) {
            return false;
        }
        if (this.isConnect != genshBean.isConnect) {
            return false;
        }
        if (this.needRequest != genshBean.needRequest) {
            return false;
        }
        if (!Objects.equals(this.loadIp, genshBean.loadIp)) {
            return false;
        }
        if (this.layoutType != genshBean.layoutType) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step. position and
     * genshList must be non-null, while a null nativeAd or ad adds 0. With genshIndex 0, the first
     * two steps give position.hashCode() * 961.
     */
    @Override
    public final int hashCode() {
        int result = this.position.hashCode() * 31;
        result = (Integer.hashCode(this.genshIndex) + result) * 31;
        result = (this.genshList.hashCode() + result) * 31;
        result = (Long.hashCode(this.createTime) + result) * 31;
        NativeAdItem nativeAdItem = this.nativeAd;
        result = (result + (nativeAdItem == null ? 0 : nativeAdItem.hashCode())) * 31;
        result = (Integer.hashCode(this.requestFlag) + result) * 31;
        LoadedAd loadedAd = this.ad;
        result = (result + (loadedAd != null ? loadedAd.hashCode() : 0)) * 31;
        result = (result + (this.used ? 1 : 0)) * 31;
        result = (result + (this.allowShow ? 1 : 0)) * 31;
        result = (result + (this.allowCover ? 1 : 0)) * 31;
        result = (Integer.hashCode(this.genshType) + result) * 31;
        // showType and loadIp are folded through StringOps.hashStep with the running result and
        // 31.
        result = StringOps.hashStep(this.showType, result, 31);
        result = (result + (this.isConnect ? 1 : 0)) * 31;
        result = (result + (this.needRequest ? 1 : 0)) * 31;
        result = StringOps.hashStep(this.loadIp, result, 31);
        return Integer.hashCode(this.layoutType) + result;
    }

    @Override
    public final String toString() {
        return "GenshBean(postion=" + this.position + ", genshIndex=" + this.genshIndex + ", genshList=" + this.genshList + ", createTime=" + this.createTime + ", genshNativeAd=" + this.nativeAd + ", requestFlag=" + this.requestFlag + ", genshAd=" + this.ad + ", used=" + this.used + ", allowShow=" + this.allowShow + ", allowCover=" + this.allowCover + ", genshType=" + this.genshType + ", showType=" + this.showType + ", isConnect=" + this.isConnect + ", needRequest=" + this.needRequest + ", loadIp=" + this.loadIp + ", layoutType=" + this.layoutType + ")";
    }
}
