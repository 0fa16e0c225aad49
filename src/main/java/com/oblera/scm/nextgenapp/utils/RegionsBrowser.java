/*
 * Navigates a region tree one level at a time, keeping the children of the current level in
 * regionsList and the chain of selected nodes in regionPath. drillDown and drillUp adjust the path
 * and call setLevel, which looks the level up in the local region tree DAO. setList then fills the
 * list from stored child nodes or, when none are stored, requests one level of children from the
 * API. The optional callback is told before and after each list change, and network failures are
 * posted on the message bus.
 */
package com.oblera.scm.nextgenapp.utils;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.database.dao.RegionTreeDao;
import com.oblera.scm.nextgenapp.database.vo.DbRegionNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegionsBrowser
{
    private static final String TAG = "RegionsBrowser";

    public interface RegionsBrowserCallback {
        void beforeSelect(boolean online);
        void afterSelect(boolean succeeded);
    }

    private List<RegionNode> regionsList;
    private RegionPathApiModel regionPath;
    private RegionsBrowserCallback mCallback;

    public RegionsBrowser()
    {
        this.regionsList = new ArrayList<RegionNode>();
        this.regionPath = null;
    }

    /**
     * Copies the path through RegionPathApiModel's copy constructor and the list into a new
     * ArrayList holding the same nodes; the callback is not copied, so the copy starts with none.
     */
    public RegionsBrowser(RegionsBrowser regionsBrowser)
    {
        if (regionsBrowser.regionPath != null) {
            this.regionPath = new RegionPathApiModel(regionsBrowser.regionPath);
        } else {
            this.regionPath = null;
        }
        this.regionsList = new ArrayList<RegionNode>(regionsBrowser.regionsList);
    }

    /**
     * The callback is read and written under this object's monitor, which is also taken by the
     * network listener before calling it.
     */
    public void setCallback(RegionsBrowserCallback callback)
    {
        synchronized (this) {
            this.mCallback = callback;
        }
    }

    public List<RegionNode> getRegionsList()
    {
        return regionsList;
    }

    public RegionNode getParent()
    {
        if (regionPath == null) {
            return null;
        } else {
            return regionPath.getLeaf();
        }
    }

    public RegionPathApiModel getRegionPath()
    {
        return regionPath;
    }

    /**
     * Returns the path with the node at position attached below the current leaf, or a new path
     * when there is none, without reloading the list. Unlike addNodeToPath it compares nodes with
     * equals rather than by key, and it changes the stored path in place.
     */
    public RegionPathApiModel getRegionPath(int position)
    {
        RegionNode selectedNode = getRegionsList().get(position);
        if (regionPath == null) {
            regionPath = new RegionPathApiModel(selectedNode);
        } else {
            RegionNode currentLeafNode = regionPath.getLeaf();
            if (currentLeafNode == null) {
                regionPath = new RegionPathApiModel(selectedNode);
            } else {
                if (!currentLeafNode.equals(selectedNode)) {
                    currentLeafNode.setChildren(new RegionNode[]{selectedNode});
                }
            }
        }
        return regionPath;
    }

    /**
     * Returns false for a position past the end, for example position 3 in a three-item list;
     * otherwise the node is appended to the path and its children become the list.
     */
    public boolean drillDown(int position)
    {
        if (position > regionsList.size() - 1)
            return false;
        RegionNode selectedNode = regionsList.get(position);
        addNodeToPath(selectedNode);
        setLevel(selectedNode.getIdentifier());
        return true;
    }

    /**
     * At the top level there is no parent to go up to. Otherwise the parent identifier is read
     * before the path changes, the leaf's parent has its children cleared, and the level above is
     * reloaded.
     */
    public boolean drillUp()
    {
        if (getParent() == null)
            return false;
        Identifier parentIds = getParent().getIdentifier().getParent();

        RegionNode leaf = regionPath.getLeaf();
        if (leaf != null) {
            RegionNode parentNode = leaf.getParent();
            if (parentNode != null) {
                parentNode.setChildren(null);
            } else {
                // We are in the first node, reset to empty region Path
                regionPath = null;
            }
        }
        setLevel(parentIds);
        return true;
    }

    /**
     * Appends node as the only child of the current leaf, or starts a new path from it; a node
     * with the same key as the leaf is not appended again.
     */
    private void addNodeToPath(RegionNode node)
    {
        if (regionPath == null) {
            regionPath = new RegionPathApiModel(node);
        } else {
            RegionNode currentLeafNode = regionPath.getLeaf();
            if (currentLeafNode == null) {
                regionPath = new RegionPathApiModel(node);
            } else {
                if (!currentLeafNode.getKey().equals(node.getKey())) {
                    currentLeafNode.setChildren(new RegionNode[]{node});
                }
            }
        }
    }

    /**
     * Stores the given path first, then reloads by its identifier, which may replace the path with
     * the one the DAO holds.
     */
    public void setLevel(RegionPathApiModel apiModel)
    {
        regionPath = apiModel;
        setLevel((apiModel == null) ? null : apiModel.getIdentifier());
    }

    public void setLevel(Identifier identifier)
    {
        // Load DBRegionNode to update the parent/regionPath
        RegionPathApiModel parentPathApiModel = (identifier == null) ?
                null : M.getDaoManager().getRegionTree().findRegion(identifier);

        // A null identifier means the top level, so the path is cleared; when the DAO has no entry
        // for the identifier the current path is kept.
        if (identifier == null) {
            regionPath = null;
        } else if (parentPathApiModel != null) {
            regionPath = parentPathApiModel;
        }
        setList(identifier);
    }

    private void setList(Identifier parent)
    {
        // Load children DBRegionNode to update list
        RegionTreeDao regionsTreeDBDAO = M.getDaoManager().getRegionTree();
        List<DbRegionNode> dbRegionNodes = regionsTreeDBDAO.getChildRegionNodes((parent == null) ? "" : parent.toString());
        if (dbRegionNodes == null || dbRegionNodes.size() <= 0) {
            // With no stored children a network request is made; at the top level
            // requestChildLevel returns at once, so the list stays unchanged and no callback is
            // called.
            requestChildLevel(parent);
        } else {

            synchronized (this) {
                if (mCallback != null) {
                    mCallback.beforeSelect(false);
                }
            }

            regionsList.clear();
            RegionNode regionNode;
            for (DbRegionNode dbRegionNode : dbRegionNodes) {
                regionNode = regionsTreeDBDAO.createNode(dbRegionNode);
                if (regionNode != null) {
                    regionsList.add(regionNode);
                }
            }

            synchronized (this) {
                if (mCallback != null) {
                    mCallback.afterSelect(true);
                }
            }
        }
    }

    private void requestChildLevel(Identifier parent)
    {
        if (parent == null)
            return;

        APIRequest.Builder<RegionNode> builder =
                new APIRequest.Builder<RegionNode>()
                        .requestId("REGIONS_SUB_TREE")
                        .endpoint(ApiEndpoint.REGIONS_SUB_TREE)
                        .parameter("depth", "1")
                        .cancelSameRequests(true);

        builder.parameter("from", parent.toVariable());

        // On success the response's children become the new list, and the response node itself,
        // with its children cleared, is appended to the path.
        builder.listener(new OnNetworkResponseListener<RegionNode>() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                sendNetworkError(error);
            }

            @Override
            public void onResponse(RegionNode response)
            {
                if (response.getChildren() != null) {
                    regionsList = new ArrayList<RegionNode>(Arrays.asList(response.getChildren()));
                } else {
                    regionsList = new ArrayList<RegionNode>();
                }
                response.setChildren(null);
                addNodeToPath(response);

                synchronized (RegionsBrowser.this) {
                    if (mCallback != null) {
                        mCallback.afterSelect(true);
                    }
                }
            }
        });

        APIRequest<RegionNode> regionsRequest = builder.build();

        // beforeSelect reports online as true only when the request is not already cached and has
        // to go to the network.
        synchronized (this) {
            if (M.getTrafficManager().isCached(regionsRequest)) {
                if (mCallback != null) {
                    mCallback.beforeSelect(false);
                }
            } else {
                if (mCallback != null) {
                    mCallback.beforeSelect(true);
                }
            }
        }
        M.getTrafficManager().doRequest(regionsRequest);
    }

    /**
     * Logs the failure, posts an error message whose code depends on the error type, and reports
     * afterSelect(false) to the callback.
     */
    private void sendNetworkError(VolleyError error)
    {
        Log.e(TAG, "Could not fetch " + ApiEndpoint.REGIONS_SUB_TREE.getPath() + " " + error.getMessage());

        // Error codes: 2 = parse error, 1 = API error response, 0 = any other failure
        if (error instanceof ParseError) {
            M.getMessageBus().post(new ConfigNetworkErrorMessage(2));
        } else if (error instanceof ApiErrorResponse) {
            M.getMessageBus().post(new ConfigNetworkErrorMessage(1));
        } else {
            M.getMessageBus().post(new ConfigNetworkErrorMessage(0));
        }
        error.printStackTrace();
        synchronized (this) {
            if (mCallback != null) {
                mCallback.afterSelect(false);
            }
        }
    }
}
