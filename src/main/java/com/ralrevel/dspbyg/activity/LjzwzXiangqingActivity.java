package com.ralrevel.dspbyg.activity;

/**
 * The detail screen of a 链接转文字 (task type 3) task: the same screen and task data as SpjxXiangqingActivity, whose
 * binding ButterKnife finds through the superclass.
 */
public class LjzwzXiangqingActivity extends SpjxXiangqingActivity {
}
