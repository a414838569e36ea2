/*
 * Draws a vertical timeline of logistics traces in a RecyclerView, one row per trace showing its
 * time and station text. The first row gets a red dot and title-coloured text, and later rows get
 * a gray dot and darker text. The RecyclerView overrides delegate to public create and bind
 * helpers that do the work.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.LogisticsInfo;

import java.util.List;

public class LogisticsTraceAdapter extends RecyclerView.Adapter {

    /**
     * These are view-type labels used only inside bindTraceViewHolder to choose the dot styling.
     * getItemViewType is not overridden, so RecyclerView passes 0 as the view type for every row.
     */
    private static final int TYPE_ALTERNATE = 1;
    private static final int TYPE_DEFAULT = 0;

    private LayoutInflater inflater;
    private Context context;
    private List<LogisticsInfo.TracesBean> traces;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTraceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TraceViewHolder.
        bindTraceViewHolder((TraceViewHolder) holder, position);
    }

    public LogisticsTraceAdapter(Context context, List<LogisticsInfo.TracesBean> traces) {
        this.context = context;
        this.traces = traces;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return traces.size();
    }

    public TraceViewHolder createTraceViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    public void bindTraceViewHolder(TraceViewHolder holder, int position) {
        LogisticsInfo.TracesBean traceObj = traces.get(position);

        if (traces != null && traces.size() > 0) {
            // A lone trace skips both colour branches, so its text colour and dot come from the
            // layout or from the row that holder last showed.
            if (traces.size() == 1 && position == 0) {
                holder.timeLine.setVisibility(View.GONE);
            } else {
                holder.timeLine.setVisibility(View.VISIBLE);

                // Only position 0 is the default type; with 3 traces, for example, row 0 is red
                // and rows 1 and 2 are gray.
                int type = position == 0 ? TYPE_DEFAULT : TYPE_ALTERNATE;

                // 时间轴小点颜色
                if (type == TYPE_DEFAULT) {
                    holder.stationText.setTextColor(context.getResources().getColor(R.color.title_color));
                    holder.dotImage.setImageResource(R.drawable.trace_red_icon);
                } else if (type == TYPE_ALTERNATE) {
                    holder.stationText.setTextColor(context.getResources().getColor(R.color.co_333333));
                    holder.dotImage.setImageResource(R.drawable.trace_gray_icon);
                }
            }
            holder.timeText.setText(traceObj.getAcceptTime());
            holder.stationText.setText(traceObj.getAcceptStation());

            // The last row hides its line and divider with INVISIBLE, which keeps their space.
            if (position == traces.size() - 1) {
                // With a single trace this runs after the GONE set above, so that line ends up
                // INVISIBLE.
                holder.timeLine.setVisibility(View.INVISIBLE);
                holder.dividerLine.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private TextView stationText;
        private View timeLine;
        private View dividerLine;
        private TextView timeText;
        private ImageView dotImage;

        public TraceViewHolder(View itemView) {
            super(itemView);
            stationText = (TextView) itemView.findViewById(R.id.accept_station_tv);
            timeText = (TextView) itemView.findViewById(R.id.accept_time_tv);
            dotImage = (ImageView) itemView.findViewById(R.id.dot_iv);
            dividerLine = itemView.findViewById(R.id.divider_line_view);
            timeLine = itemView.findViewById(R.id.time_line_view);
        }
    }
}
