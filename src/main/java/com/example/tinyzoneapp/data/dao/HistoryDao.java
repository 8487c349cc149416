/*
 * Room access interface for the history table. It saves entries with replace-on-conflict, lists
 * all entries newest visit first, finds one entry for a URL visited after a given time, and
 * deletes one entry by id or every entry. All methods except the listing take a Continuation.
 */
package com.example.tinyzoneapp.data.dao;

import kotlin.coroutines.Continuation;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.tinyzoneapp.data.model.History;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object saveHistory(@NotNull History history, @NotNull Continuation continuation);

    @Query("SELECT * FROM history ORDER BY visitTime DESC")
    @NotNull
    List<History> getHistory();

    /**
     * The comparison is strict, so a visit exactly at sinceTime is excluded. At most one row is
     * returned, and with no ORDER BY, which match comes back is unspecified.
     */
    @Query("SELECT * FROM history WHERE url = :url AND visitTime > :sinceTime LIMIT 1")
    @Nullable
    Object getRecentHistory(@NotNull String url, long sinceTime, @NotNull Continuation continuation);

    @Query("DELETE FROM history")
    @Nullable
    Object clearHistory(@NotNull Continuation continuation);

    @Query("DELETE FROM history WHERE id = :historyId")
    @Nullable
    Object deleteHistory(int historyId, @NotNull Continuation continuation);
}
