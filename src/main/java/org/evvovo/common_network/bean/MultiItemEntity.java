/*
 * Gives list entries an int type through getItemType; the ten constants, 0 to 9, are the shared
 * type ids.
 */
package org.evvovo.common_network.bean;

/**
 * 列表item类型接口，分类
 */
public interface MultiItemEntity {

    int Item_Type_Title = 0;
    int Item_Type_Epg = 1;
    int Item_Type_TvId = 2;
    int Item_Type_Top = 3;
    int Item_Type_Top_Item = 4;
    int Item_Type_Ad = 5;
    int Item_Type_HotFilm = 6;
    int Item_Type_conties = 7;
    int Item_Type_Province = 8;
    int Item_Type_Line = 9;


    int getItemType();
}
