/*
 * Abstract base for entries in a multi-type list. It implements MultiItemEntity without supplying
 * getItemType, so each concrete subclass picks one of the integer view-type constants declared
 * here and reports its own span size. An entry carries one typed payload plus mutable layout and
 * bookkeeping fields (margin, index in the parent, a convert tag and an exposure flag) that
 * adapter code reads and sets directly.
 */
package org.evvovo.feature_base.multiple;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MultipleItem<T> implements MultiItemEntity {

    /**
     * Every constant in this class has a distinct value, and item types are told apart only by
     * these numbers. A new constant has to avoid all values already taken, including ones placed
     * out of group order, such as 52 between the wallet and play-page groups.
     */
    public static final int Multi_Title_Bar = 5;
    public static final int Multi_Big_Banner = 6;
    public static final int Multi_Horizontal_Scroll = 7;
    public static final int Multi_Ad_Big = 12;
    public static final int Multi_Ad_banner = 13;
    public static final int Multi_Ad_Other = 14;
    public static final int Multi_Ad_ReadMore = 15;
    public static final int Multi_Ad_Channel = 16;
    public static final int Multi_Channel_Small = 1;
    public static final int Multi_Channel_Big = 2;
    public static final int Multi_Line = 31;
    public static final int Multi_BottomMore_SmallVideo = 32;
    public static final int Multi_Horizontal_LoveShow = 33;
    public static final int Multi_Horizontal_AuthorRec = 34;
    public static final int Multi_Horizontal_HotChannel = 35;
    public static final int Multi_Bottom_More_Short = 42;
    public static final int Multi_Bottom_More_LoveShow = 43;

    // Task
    public static final int Multi_Task_GroupTitle = 53;
    public static final int Multi_Task_Info = 54;
    public static final int Multi_Task_InfoMore = 55;

    // Wallet
    public static final int Multi_Wallet_Money_Title = 56;
    public static final int Multi_Wallet_Money_Info = 57;

    public static final int Multi_Grid_Home_ChannelList = 52;

    // Play page
    public static final int Multi_Play_Channel_Tip = 60;
    public static final int Multi_Play_Channel_From = 61;
    public static final int Multi_Play_Channel_Info = 62;
    public static final int Multi_Play_Channel_User = 63;
    public static final int Multi_Play_Channel_LoveShow = 64;
    public static final int Multi_Play_Channel_Recommend = 65;
    public static final int Multi_Play_Channel_Recommend_Ad = 66;
    public static final int Multi_Play_Channel_Recommend_More = 67;
    public static final int Multi_Play_Channel_Comment = 68;
    public static final int Multi_Play_Channel_Comment_Empty = 69;

    public static final int Multi_Other_FocusPageTop = 1001;
    public static final int Multi_Other_FocusEmptyRecommenVideo = 1002;
    public static final int Multi_Other_1 = 1021;
    public static final int Multi_Other_2 = 1022;
    public static final int Multi_Other_3 = 1023;

    public int marginPos = 0; // 左右边距
    public int pos; // 在父容器中的角标
    /**
     * Payload set by the one-argument constructor; it stays null when the no-argument constructor
     * is used.
     */
    public T object;
    public String convertTag;
    public boolean isExposured = false;

    public MultipleItem() {
    }

    public MultipleItem(T object) {
        this.object = object;
    }

    public abstract float getSpanSize();

    /**
     * Defaults to true; subclasses override it to report that the entry has no data.
     */
    public boolean hasData() {
        return true;
    }

    /**
     * Returns this as a raw MultipleItem so the tag assignment can be chained onto construction.
     */
    public MultipleItem setConvertTag(String convertTag) {
        this.convertTag = convertTag;
        return this;
    }

}
