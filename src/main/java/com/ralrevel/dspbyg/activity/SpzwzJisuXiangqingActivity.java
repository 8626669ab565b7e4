package com.ralrevel.dspbyg.activity;

/**
 * The detail screen of a 视频极速转文字 (task type 0) task: the same screen and task data as SpjxXiangqingActivity, whose
 * binding ButterKnife finds through the superclass.
 */
public class SpzwzJisuXiangqingActivity extends SpjxXiangqingActivity {
}
