package com.ralrevel.dspbyg.activity;

/**
 * The detail screen of a 音频转文字 (task type 4) task: the same screen and task data as SpjxXiangqingActivity, whose
 * binding ButterKnife finds through the superclass.
 */
public class YpzwzXiangqingActivity extends SpjxXiangqingActivity {
}
