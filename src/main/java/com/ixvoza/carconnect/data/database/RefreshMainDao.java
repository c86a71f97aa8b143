package com.ixvoza.carconnect.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvoza.carconnect.data.model.RefreshMain;

@Dao
public interface RefreshMainDao {

    @Insert
    void saveRefreshmain(RefreshMain refreshMain);

    @Delete
    void delete(RefreshMain refreshMain);

    @Update
    void updateRefreshMain(RefreshMain refreshMain);

    @Query("SELECT * FROM REFRESHMAIN")
    LiveData<RefreshMain> loadRefreshMain();

    @Query("SELECT * FROM REFRESHMAIN WHERE id = 1")
    RefreshMain loadRefreshmainn();
}
