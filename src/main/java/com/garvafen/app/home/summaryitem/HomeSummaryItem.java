/*
 * Type codes for home summary rows; each row class here returns one from getType.
 */
package com.garvafen.app.home.summaryitem;

public interface HomeSummaryItem {
     int  DEFAULT = 0;
     int  BANNER = 1;
     int  NAV = 3;
     int  VERSION_EVALUATE = 4;
     int  WORDS = 5;
     int  RECOMMEND_LIST = 6;
     int  RECOMMEND = 7;
     int  PLACE_HOLDER = -1;
    int getType();
}
