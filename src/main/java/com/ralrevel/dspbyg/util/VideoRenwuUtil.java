/*
 * Turns the person data of a video analysis into display categories: getRenwuFenleis walks the
 * classified groups first and the unknown persons last, and getFenlei flattens each list of
 * persons into one VideoRenwuBean per appearance, carrying the person's name and the appearance's
 * start and end timestamps.
 */
package com.ralrevel.dspbyg.util;

import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.bean.SpjxInfoBean;
import com.ralrevel.dspbyg.bean.SpjxInfoBean.ShowInfoDTO.FrameTagSetDTO.AppearInfoDTO.VideoAppearSetDTO;
import com.ralrevel.dspbyg.bean.SpjxInfoBean.ShowInfoDTO.PersonInfoDTO;
import com.ralrevel.dspbyg.bean.VideoRenwuBean;
import com.ralrevel.dspbyg.bean.VideoRenwuFenleiBean;

import java.util.ArrayList;
import java.util.List;

public class VideoRenwuUtil {
    /**
     * One category per classified group and, when there are unknown persons, one 未知人物 category;
     * each holds the appearances of its persons.
     */
    public static ArrayList<VideoRenwuFenleiBean> getRenwuFenleis(List<SpjxInfoBean.ShowInfoDTO.ClassifiedPersonInfoSetDTO> classified,
                                                                  List<PersonInfoDTO> unknown) {
        ArrayList<VideoRenwuFenleiBean> fenleis = new ArrayList<>();
        // A null group list adds nothing, but an empty group still yields a category, one with no
        // appearances.
        if (classified != null) {
            for (SpjxInfoBean.ShowInfoDTO.ClassifiedPersonInfoSetDTO group : classified) {
                fenleis.add(getFenlei(group.getClassifyName(), group.getPersonInfoSet()));
            }
        }
        // One group plus three unknown persons give two categories, the second named 未知人物; with no
        // unknown persons only the groups remain.
        if (unknown != null && unknown.size() > 0) {
            fenleis.add(getFenlei("未知人物", unknown));
        }
        return fenleis;
    }

    private static VideoRenwuFenleiBean getFenlei(String name, List<PersonInfoDTO> persons) {
        ArrayList<VideoRenwuBean> appears = new ArrayList<>();
        // A null person list counts as empty, so the category is still returned, with no rows.
        for (PersonInfoDTO person : persons == null ? new ArrayList<PersonInfoDTO>() : persons) {
            // A person with three appearances gives three rows carrying the same name; a person
            // with no appearance set gives none.
            if (person.getAppearSet() != null) {
                for (VideoAppearSetDTO appear : person.getAppearSet()) {
                    VideoRenwuBean renwu = new VideoRenwuBean();
                    renwu.setName(StringUtil.getUIStr(person.getName()));
                    renwu.setStarttime(appear.getStartTimeStamp());
                    renwu.setEndtime(appear.getEndTimeStamp());
                    appears.add(renwu);
                }
            }
        }
        VideoRenwuFenleiBean fenlei = new VideoRenwuFenleiBean();
        fenlei.setName(StringUtil.getUIStr(name));
        fenlei.setAppears(appears);
        return fenlei;
    }
}
