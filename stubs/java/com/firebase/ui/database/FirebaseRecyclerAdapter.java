// Stand-in for FirebaseUI's database RecyclerView adapter (firebase-ui-database is not served): keeps the
// children of the options' query, in key order, while listening, and shows them as items.
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private boolean listening;

    private final ChildEventListener childListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            int index = 0;
            // Places the child by key order and ignores previousChildName; FirebaseUI puts it
            // after previousChildName, so a query ordered by child or value shows in the query's
            // order there but in key order here.
            while (index < snapshots.size() && snapshots.get(index).getKey().compareTo(snapshot.getKey()) < 0) {
                index++;
            }
            snapshots.add(index, snapshot);
            notifyItemInserted(index);
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            int index = indexOf(snapshot.getKey());
            if (index >= 0) {
                snapshots.set(index, snapshot);
                notifyItemChanged(index);
            }
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
            int index = indexOf(snapshot.getKey());
            if (index >= 0) {
                snapshots.remove(index);
                notifyItemRemoved(index);
            }
        }

        // Moves are ignored here; FirebaseUI moves the item and notifies the move.
        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        // Errors are dropped here; FirebaseUI passes them to the adapter's onError.
        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    private final ValueEventListener loadedListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            onDataChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    private int indexOf(String key) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            options.query.addChildEventListener(childListener);
            options.query.addValueEventListener(loadedListener);
        }
    }

    public void stopListening() {
        listening = false;
        options.query.removeEventListener(childListener);
        options.query.removeEventListener(loadedListener);
        snapshots.clear();
        notifyDataSetChanged();
    }

    /** Called once the children are in and after each later change. */
    public void onDataChanged() {
    }

    public T getItem(int position) {
        return snapshots.get(position).getValue(options.modelClass);
    }

    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
