/*
 * Fills each row of the travel list with one Travel's data: dates, start and end addresses looked
 * up from its coordinates, distance, duration, average speed, a fuel figure, and a small map with
 * both endpoints marked. Each ViewHolder starts its MapView once when created and receives the
 * GoogleMap asynchronously, so binding cannot assume the map exists. onBindViewHolder stores
 * origin and destination as tags on mapView and ivClose and calls setMapMarker, which draws only
 * once map is set, and onMapReady calls it again from the same tags. Row, map, delete and share
 * taps go out through AdapterListener.
 */
package com.ixvoza.carconnect.component.home.fragments.trayectos.listado_viajes.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.Travel;
import com.ixvoza.carconnect.utils.Utils;

import java.util.List;

public class MyTravelsAdapter extends RecyclerView.Adapter<MyTravelsAdapter.ViewHolder> {

    private List<Travel> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private AdapterListener mListener;

    // data is passed into the constructor
    public MyTravelsAdapter(Context context, List<Travel> data, AdapterListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.mListener = listener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = mInflater.inflate(R.layout.my_travel_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The map is set up once per holder here, not on each bind, so a recycled holder keeps its
        // GoogleMap and only its markers change.
        holder.initMap();
        return holder;
    }

    // binds the data to the views in each row
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDate.setText(String.format("%s %s", mData.get(position).getEnd_date(), mData.get(position).getStart_time()));
        holder.tvDate2.setText(mData.get(position).getEnd_time());
        // Addresses are resolved from the coordinates through Utils.getAddress1FromPos on every
        // bind, including when a recycled holder is bound again.
        String origen = Utils.getAddress1FromPos(mContext,(mData.get(position)).getOrigin_lat(), (mData.get(position)).getOrigin_lon());
        holder.tvDesdeDate1.setText(origen);
        String destino = Utils.getAddress1FromPos(mContext,(mData.get(position)).getDestiny_lat(), (mData.get(position)).getDestiny_lon());
        holder.tvHastaDate1.setText(destino);
        String dist = String.valueOf((mData.get(position)).getDistance());
        // The decimal point becomes a comma for display, e.g. a distance of 12.5 is shown as
        // 12,5km.
        dist = dist.replace(".", ",");
        holder.tvTrayecto.setText(String.format("%skm", dist));
        // Same conversion as the share text: travel time over 60 is taken as minutes, so 75 gives
        // 1h:15m.
        int duration = (int) Utils.round((mData.get(position).getTravel_time() / 60), 2);
        int hours = duration / 60;
        int minutes = duration % 60;
        holder.tvTrayecto2.setText(String.format("%dh:%02dm", hours, minutes));
        // %.0f rounds the average speed to a whole number, e.g. 47.6 shows as 48km/h.
        holder.tvSpeed.setText(String.format("%.0f", mData.get(position).getSpeed_avg()) + "km/h");
        String consumo = String.valueOf((mData.get(position)).getGas_end());
        consumo = consumo.replace(".", ",");
        // The fuel value, with a comma as decimal separator, fills the placeholder of the
        // consumo_aproximado string resource.
        holder.tvConsumo.setText(mContext.getString(R.string.consumo_aproximado, consumo));

        // origin and destination are kept as view tags so the map can place them once it is ready
        LatLng origin = new LatLng(mData.get(position).getOrigin_lat(), mData.get(position).getOrigin_lon());
        LatLng destination = new LatLng(mData.get(position).getDestiny_lat(), mData.get(position).getDestiny_lon());
        holder.mapView.setTag(origin);
        holder.ivClose.setTag(destination);

        // Listeners are set on every bind, so a recycled holder reports the travel it shows now
        // and its previous row's listeners are replaced.
        holder.cardViewContainer.setOnClickListener(e ->{
            mListener.onClickTravel(mData.get(position));
        });
        holder.ivClose.setOnClickListener(e ->{
            mListener.onClickDeleteTravel(mData.get(position));
        });
        holder.ivShare.setOnClickListener(e ->{
            mListener.onClickShareTravel(mData.get(position));
        });

        // map stays null until onMapReady, so a holder bound before then gets its map click handler
        // from onMapReady.
        if (holder.map != null) {
            holder.map.setOnMapClickListener(e ->{
                mListener.onClickTravel(mData.get(position));
            });
        }

        // With the map ready, the markers are redrawn now for this row; otherwise setMapMarker
        // returns at once and onMapReady draws them later.
        holder.setMapMarker();

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // This class makes no notify calls, because the fragment builds a new adapter for every
        // load.
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        ConstraintLayout cell;
        CardView cardViewContainer;
        TextView tvDate, tvDate2;
        TextView tvDesdeDate1;
        TextView tvHastaDate1;
        TextView tvTrayecto;
        TextView tvTrayecto2;
        TextView tvSpeed;
        TextView tvConsumo;
        ImageView ivClose;
        ImageView ivShare;
        MapView mapView;
        GoogleMap map;

        ViewHolder(View itemView) {
            super(itemView);
            cell = itemView.findViewById(R.id.cell);
            cardViewContainer = itemView.findViewById(R.id.cardView3);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDate2 = itemView.findViewById(R.id.textView24);
            tvDesdeDate1 = itemView.findViewById(R.id.tvDesdeDate1);
            tvHastaDate1 = itemView.findViewById(R.id.tvHastaDate1);
            tvTrayecto = itemView.findViewById(R.id.tvTrayecto);
            tvTrayecto2 = itemView.findViewById(R.id.tvTrayecto2);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            tvConsumo = itemView.findViewById(R.id.tvConsumo);
            // ivClose is the delete button, and its tag also carries the destination LatLng for
            // setMapMarker.
            ivClose = itemView.findViewById(R.id.imageView31);
            ivShare = itemView.findViewById(R.id.imageView20);
            mapView = itemView.findViewById(R.id.map);
        }

        public void initMap() {
            if (mapView != null) {
                // MapView needs onCreate before getMapAsync; null passes no saved state, and the
                // map is delivered later to onMapReady.
                mapView.onCreate(null);
                mapView.getMapAsync(this);
            }
        }

        @Override
        public void onMapReady(GoogleMap mMap) {
            // Initializes the Maps SDK so that BitmapDescriptorFactory can build the coloured
            // marker icons in setMapMarker.
            MapsInitializer.initialize(mContext);
            map = mMap;
            setMapMarker();
            // Opens the travel currently bound to this row. Later binds replace this listener from
            // onBindViewHolder.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // The adapter position is read at click time, so a recycled holder opens the
                    // travel it shows now; NO_POSITION during a layout change is ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mListener.onClickTravel(mData.get(pos));
                    }
                }
            });
        }

        private void setMapMarker() {
            if (map == null)
                return;
            // Tags written by onBindViewHolder for the row now bound, read back as LatLng.
            LatLng origin = (LatLng) mapView.getTag();
            LatLng destination = (LatLng) ivClose.getTag();

            // drop the markers left by a previously bound row
            map.clear();

            MarkerOptions originMarker = new MarkerOptions()
                    .position(origin)
                    .title("Origen")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
            map.addMarker(originMarker);

            MarkerOptions destinationMarker = new MarkerOptions()
                    .position(destination)
                    .title("Destino")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            map.addMarker(destinationMarker);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(origin);
            builder.include(destination);

            // The bounds enclose both endpoints, and the camera fits them with 100 pixels of
            // padding, e.g. a trip heading north-east puts the origin lower left and the
            // destination upper right.
            LatLngBounds bounds = builder.build();
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    // allows clicks events to be caught
    public interface AdapterListener {
        void onClickTravel(Travel travel);
        void onClickDeleteTravel(Travel travel);
        void onClickShareTravel(Travel travel);
    }

}
