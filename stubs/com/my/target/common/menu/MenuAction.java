// Stand-in for myTarget SDK's MenuAction (not served): one entry of an ad's menu.
package com.my.target.common.menu;

public class MenuAction {
}
