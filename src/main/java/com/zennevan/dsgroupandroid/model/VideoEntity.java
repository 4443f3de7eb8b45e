package com.zennevan.dsgroupandroid.model;

/**
 *
 * @Details 视频实体类
 */
public class VideoEntity {

    public int ID ;
    public String title ;// 视频标题
    public String filePath ;// 文件绝对路径
    public int duration ;// 视频长度
    /**
     * size is an int, so it holds at most 2147483647.
     */
    public int size ;// 文件大小


}
