/*
 * Callback contract that delivers a message string after a quiz deletion.
 */
package com.taldarex.wuye.V2.learn.view;

import com.taldarex.wuye.Base.BaseView;

public interface DeleteQuizView extends BaseView{


        void deleteQuiz(String message);

}
