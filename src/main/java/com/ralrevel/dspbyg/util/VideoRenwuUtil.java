package com.ralrevel.dspbyg.util;

import com.ralrevel.dspbyg.bean.SpjxInfoBean;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;

import java.util.ArrayList;
import java.util.List;

// SKELETON: finished by its issue
public class VideoRenwuUtil {
    public static ArrayList<VideoRenwuFenleiBean> getRenwuFenleis(List<SpjxInfoBean.ShowInfoDTO.ClassifiedPersonInfoSetDTO> classified,
                                                                  List<SpjxInfoBean.ShowInfoDTO.PersonInfoDTO> unknown) {
        return new ArrayList<>();
    }
}
