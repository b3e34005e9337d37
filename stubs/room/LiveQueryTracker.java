package room;

import androidx.lifecycle.Observer;

import batch.TaskWrapper;

import com.gallatec.bulkmessenger.db.AppDB_Impl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import tasks.TaskRunner;

/**
 * Stand-in for Room's RoomTrackingLiveData: once observed, runs its query off the main thread
 * and again after each change to its tables, and hands every result to its observers.
 */
public final class LiveQueryTracker {
    public final AppDB_Impl database;
    public final TaskWrapper container;
    public final Callable computeFunction;
    public final List<String> tableNames;
    public final List<Observer> observers = new CopyOnWriteArrayList<>();

    public LiveQueryTracker(AppDB_Impl database, TaskWrapper container, Callable computeFunction, String[] tableNames) {
        this.database = database;
        this.container = container;
        this.computeFunction = computeFunction;
        this.tableNames = Arrays.asList(tableNames);
    }

    /** Observes forever; the first observer starts the tracking. */
    public void observeForever(Observer observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            database.tracker.liveQueries.add(this);
        }
        refresh();
    }

    public boolean reads(String[] changedTables) {
        for (String table : changedTables) {
            if (tableNames.contains(table)) {
                return true;
            }
        }
        return false;
    }

    public void refresh() {
        new TaskRunner((Runnable) () -> {
            Object value;
            try {
                value = computeFunction.call();
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
            for (Observer observer : observers) {
                observer.onChanged(value);
            }
        }).execute();
    }
}
