/*
 * Models a response with an int error_code and a data object holding two sections, hotFilm and
 * channel, each a title plus a content list. Items in both lists implement MultiItemEntity so they
 * can share one multi-type list: ContentBean always reports RECOMMED (6) and ContentBeanX always
 * reports CHANNEL (1), whatever their own fields hold. Nested objects and lists stay null until
 * set, so readers walk data, section and content with a null check at each level.
 */
package org.evvovo.feature_app_main.bean;

import java.util.List;

import org.evvovo.common_network.bean.MultiItemEntity;

public class Recommend_Channel {
    /**
     * Null until setData is called; getData returns the stored reference, so a chain such as
     * getData().getHotFilm().getContent() throws at the first missing level.
     */
    private DataBean data;
    /**
     * A primitive int, so it reads 0 when never set; this class does not interpret the value.
     */
    private int error_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Holds the two sections side by side with no link between them; either may be null while the
     * other is filled.
     */
    public static class DataBean {

        private HotFilmBean hotFilm;
        private ChannelBean channel;

        public HotFilmBean getHotFilm() {
            return hotFilm;
        }

        public void setHotFilm(HotFilmBean hotFilm) {
            this.hotFilm = hotFilm;
        }


        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }


        /**
         * A titled section whose content list is returned by reference, so changes made to the
         * returned list change this bean.
         */
        public static class HotFilmBean {
            private String title;
            private List<ContentBean> content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * One recommend entry; getItemType returns the constant and ignores typ, so changing
             * typ never changes the view type this item gets in a multi-type list.
             */
            public static class ContentBean implements MultiItemEntity {
                /**
                 * Distinct from ContentBeanX.CHANNEL (1) and TopItem.TOP_ITEM (3), so a list
                 * mixing these beans can tell the kinds apart; a new item type needs a value none
                 * of the three uses.
                 */
                public static final int RECOMMED = 6;
                /**
                 * info1 through info7 are stored as plain strings with no parsing or checks; each
                 * stays null until set, and the declaration order does not follow the numbering.
                 */
                private String info7;
                private String info6;
                private String info1;
                /**
                 * Set through setIndex and kept apart from the public position field below; both
                 * default to 0.
                 */
                private int index;
                /**
                 * Nothing here ties blockConf to hasBlock: hasBlock can be true while blockConf is
                 * null, so check the object itself before reading from it.
                 */
                private BlockConfBean blockConf;
                /**
                 * An int here, while BlockConfBean.typ is a String, so comparing the two needs an
                 * explicit conversion such as Integer.parseInt on the nested value.
                 */
                private int typ;
                /**
                 * A primitive boolean, false when unset; its getter is isHasBlock, following the
                 * naming pattern for boolean getters.
                 */
                private boolean hasBlock;
                private String info5;
                private String info4;
                private String url;
                private String info3;
                private String info2;
                /**
                 * A public field with no accessor that defaults to 0; callers write it directly,
                 * and nothing in this class reads it.
                 */
                public int position;

                public String getInfo7() {
                    return info7;
                }

                public void setInfo7(String info7) {
                    this.info7 = info7;
                }

                public String getInfo6() {
                    return info6;
                }

                public void setInfo6(String info6) {
                    this.info6 = info6;
                }

                public String getInfo1() {
                    return info1;
                }

                public void setInfo1(String info1) {
                    this.info1 = info1;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public BlockConfBean getBlockConf() {
                    return blockConf;
                }

                public void setBlockConf(BlockConfBean blockConf) {
                    this.blockConf = blockConf;
                }

                public int getTyp() {
                    return typ;
                }

                public void setTyp(int typ) {
                    this.typ = typ;
                }

                public boolean isHasBlock() {
                    return hasBlock;
                }

                public void setHasBlock(boolean hasBlock) {
                    this.hasBlock = hasBlock;
                }

                public String getInfo5() {
                    return info5;
                }

                public void setInfo5(String info5) {
                    this.info5 = info5;
                }

                public String getInfo4() {
                    return info4;
                }

                public void setInfo4(String info4) {
                    this.info4 = info4;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getInfo3() {
                    return info3;
                }

                public void setInfo3(String info3) {
                    this.info3 = info3;
                }

                public String getInfo2() {
                    return info2;
                }

                public void setInfo2(String info2) {
                    this.info2 = info2;
                }

                /**
                 * Fixed at RECOMMED for every instance.
                 */
                @Override
                public int getItemType() {
                    return RECOMMED;
                }

                /**
                 * Every field is a String, including typ and hasBlock, which ContentBean holds as
                 * int and boolean; using them as numbers or flags needs parsing, and a null field
                 * must be handled before parsing.
                 */
                public static class BlockConfBean {

                    private String area;
                    /**
                     * minExp and minPoints are kept as text, so comparing them as numbers needs
                     * parsing; for example "9" sorts after "10" as a string but is smaller as an
                     * int.
                     */
                    private String minExp;
                    private String minPoints;
                    private String info1;
                    private String typ;
                    private String hasBlock;
                    private String url;
                    private String info2;

                    public String getArea() {
                        return area;
                    }

                    public void setArea(String area) {
                        this.area = area;
                    }

                    public String getMinExp() {
                        return minExp;
                    }

                    public void setMinExp(String minExp) {
                        this.minExp = minExp;
                    }

                    public String getMinPoints() {
                        return minPoints;
                    }

                    public void setMinPoints(String minPoints) {
                        this.minPoints = minPoints;
                    }

                    public String getInfo1() {
                        return info1;
                    }

                    public void setInfo1(String info1) {
                        this.info1 = info1;
                    }

                    public String getTyp() {
                        return typ;
                    }

                    public void setTyp(String typ) {
                        this.typ = typ;
                    }

                    public String getHasBlock() {
                        return hasBlock;
                    }

                    public void setHasBlock(String hasBlock) {
                        this.hasBlock = hasBlock;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getInfo2() {
                        return info2;
                    }

                    public void setInfo2(String info2) {
                        this.info2 = info2;
                    }

                    /**
                     * Quotes each of the eight fields in declaration order; a null field prints as
                     * null inside the quotes, e.g. area='null'.
                     */
                    @Override
                    public String toString() {
                        return "BlockConfBean{" +
                                "area='" + area + '\'' +
                                ", minExp='" + minExp + '\'' +
                                ", minPoints='" + minPoints + '\'' +
                                ", info1='" + info1 + '\'' +
                                ", typ='" + typ + '\'' +
                                ", hasBlock='" + hasBlock + '\'' +
                                ", url='" + url + '\'' +
                                ", info2='" + info2 + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * Same shape as HotFilmBean, but its list holds ContentBeanX items; content may be null.
         */
        public static class ChannelBean {

            private String title;
            private List<ContentBeanX> content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBeanX> getContent() {
                return content;
            }

            public void setContent(List<ContentBeanX> content) {
                this.content = content;
            }

            /**
             * One channel entry; getItemType returns CHANNEL whatever fields are set, so every
             * entry in this section shares one view type.
             */
            public static class ContentBeanX implements MultiItemEntity {
                public static final int CHANNEL = 1;

                /**
                 * icon_url, icon_url2 and icon_url3 are three separate strings; no getter falls
                 * back from one to another when a value is null.
                 */
                private String icon_url;
                private String epg_title;
                private String back_url;
                /**
                 * start_time and end_time are strings that are not parsed here, so any time
                 * comparison must parse them first and handle null.
                 */
                private String end_time;
                /**
                 * minVersionIpad, minVersionIphone and minVersionAndroid are strings; comparing
                 * one with the app's int version code needs parsing, and this class checks none of
                 * them.
                 */
                private String minVersionIpad;
                private String start_time;
                private String tv_name;
                private String stream_url;
                /**
                 * setTags stores the given list reference without copying it, and getTags returns
                 * that same reference, so edits made outside show up here.
                 */
                private List<String> tags;

                /**
                 * Kept as a String, so sorting or comparing ratings as numbers needs parsing
                 * first.
                 */
                private String rating;
                private String tv_id;
                private String tv_name_py;
                private String title;
                private String flag1;
                /**
                 * A primitive int, 0 when unset; apart from position it is the only numeric field
                 * in this class.
                 */
                private int watchNum;
                private String icon_url2;
                private String icon_url3;
                private String minVersionIphone;
                private String minVersionAndroid;
                private String frameurl;
                private String tv_name_py_abb;
                /**
                 * A String, not a boolean, so using it as a flag needs a parse or a string
                 * comparison; it is null when unset.
                 */
                private String showEpg;

                /**
                 * The accessors come in a different order from the field declarations; each only
                 * reads or writes its own field.
                 */
                public String getMinVersionAndroid() {
                    return minVersionAndroid;
                }

                public void setMinVersionAndroid(String minVersionAndroid) {
                    this.minVersionAndroid = minVersionAndroid;
                }

                public String getTv_name_py() {
                    return tv_name_py;
                }

                public void setTv_name_py(String tv_name_py) {
                    this.tv_name_py = tv_name_py;
                }

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getIcon_url2() {
                    return icon_url2;
                }

                public void setIcon_url2(String icon_url2) {
                    this.icon_url2 = icon_url2;
                }

                public int getWatchNum() {
                    return watchNum;
                }

                public void setWatchNum(int watchNum) {
                    this.watchNum = watchNum;
                }

                public String getIcon_url3() {
                    return icon_url3;
                }

                public void setIcon_url3(String icon_url3) {
                    this.icon_url3 = icon_url3;
                }

                public String getFlag1() {
                    return flag1;
                }

                public void setFlag1(String flag1) {
                    this.flag1 = flag1;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMinVersionIphone() {
                    return minVersionIphone;
                }

                public void setMinVersionIphone(String minVersionIphone) {
                    this.minVersionIphone = minVersionIphone;
                }

                public String getFrameurl() {
                    return frameurl;
                }

                public void setFrameurl(String frameurl) {
                    this.frameurl = frameurl;
                }

                public String getIcon_url() {
                    return icon_url;
                }

                public void setIcon_url(String icon_url) {
                    this.icon_url = icon_url;
                }

                public String getEpg_title() {
                    return epg_title;
                }

                public void setEpg_title(String epg_title) {
                    this.epg_title = epg_title;
                }

                public String getTv_id() {
                    return tv_id;
                }

                public void setTv_id(String tv_id) {
                    this.tv_id = tv_id;
                }

                public String getTv_name_py_abb() {
                    return tv_name_py_abb;
                }

                public void setTv_name_py_abb(String tv_name_py_abb) {
                    this.tv_name_py_abb = tv_name_py_abb;
                }

                public String getBack_url() {
                    return back_url;
                }

                public void setBack_url(String back_url) {
                    this.back_url = back_url;
                }

                public String getShowEpg() {
                    return showEpg;
                }

                public void setShowEpg(String showEpg) {
                    this.showEpg = showEpg;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getMinVersionIpad() {
                    return minVersionIpad;
                }

                public void setMinVersionIpad(String minVersionIpad) {
                    this.minVersionIpad = minVersionIpad;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getTv_name() {
                    return tv_name;
                }

                public void setTv_name(String tv_name) {
                    this.tv_name = tv_name;
                }

                public String getStream_url() {
                    return stream_url;
                }

                public void setStream_url(String stream_url) {
                    this.stream_url = stream_url;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                /**
                 * Fixed at CHANNEL for every instance.
                 */
                @Override
                public int getItemType() {
                    return CHANNEL;
                }

                /**
                 * Declared after the methods; like ContentBean.position it has no accessor and
                 * defaults to 0.
                 */
                public int position;

            }
        }
    }
}
