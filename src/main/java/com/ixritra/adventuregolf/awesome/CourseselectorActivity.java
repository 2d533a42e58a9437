/*
 * Shows the course library's courses in a vertical RecyclerView, with each row built by
 * RVadapter_courseselector from the list that CourseLibraryAPI returns at creation.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lists the courses of the library; tapping a course selects it and opens the player list.
 */
public class CourseselectorActivity extends Activity {

    private RecyclerView recyclerView;
    private RVadapter_courseselector adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_selector);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_courseselector(this, CourseLibraryAPI.getInstance().getCourses());
        recyclerView.setAdapter(adapter);
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
