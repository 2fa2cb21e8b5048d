/*
 * Builds the scrollable home screen from a list of server sections. getItemViewType maps each
 * section's server type to a view-type code, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it, usually by creating a nested adapter over the section's item list and
 * wiring that adapter's clicks. Most clicks are turned into Intents here for product detail, shop,
 * web-page and listing screens, while "more" buttons, some header taps and hot-serve tile 4 are
 * handed to the OnItemClickListener set by the owner. addAll and clear call notifyDataSetChanged,
 * so every row and its click closures are rebuilt. A one-element flag list holds the
 * supply/procurement tab choice across rebinds, and until setCategoryList supplies category data
 * the tile that depends on it only shows a toast.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.mjschool.ContestListActivity;
import elvotra.fyh88.com.ui.DesignProofingActivity;
import elvotra.fyh88.com.ui.GoodFactoryActivity;
import elvotra.fyh88.com.ui.HomeRecommendationActivity;
import elvotra.fyh88.com.ui.HotServeActivity;
import elvotra.fyh88.com.ui.HtmlActivity;
import elvotra.fyh88.com.ui.MeasurementActivity;
import elvotra.fyh88.com.ui.MoreClassiftActivity;
import elvotra.fyh88.com.ui.ProcurementActivity;
import elvotra.fyh88.com.ui.QuoteActivity;
import elvotra.fyh88.com.ui.RecruitFactoryActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.ui.SupplyActivity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They do
     * not always equal the server section types: section type 5 yields RECOMMEND (6), and section
     * type 6 yields SHOWCREATIVEDESIGN (5).
     */
    private static int TOPSLIDESHOW=1;
    private static int EIGHTITEM=2;
    private static int HOTSERVE=3;
    private static int SAMESHOP=4;
    private static int RECOMMEND=6;
    private static int SHOWCREATIVEDESIGN=5;
    /**
     * SUPPLY and NEWHOTSERVE are also crossed with their section types. Section 7 becomes view
     * type 8 and is inflated as the supply block, and section 8 becomes view type 7, the two-image
     * hot block.
     */
    private static int SUPPLY=8;
    private static int NEWHOTSERVE=7;
    private static int NEWLISTSHOP=9;
    private static int NEWSIXITEMSHOP=10;
    private static int NEWGOODSHOP=11;
    private static int NEWFACTORY=12;
    private static int MAINFUNCTION=16;
    /**
     * Fallback code for any unlisted section type, including 14 and 15. Those rows inflate
     * item_null, and their data is only looked up by the eight-item tiles.
     */
    private static int SNAPUP=100;
    /**
     * Sections in display order; adapter position equals the index into this list. Click closures
     * created at bind time index into it again when they fire.
     */
    private List<HomeEntity.ConfigurationsBean> datas = new ArrayList<>();
    /**
     * Category tree used by the pattern tile and serialized to JSON for the recommendation
     * screens. It is null until setCategoryList is called.
     */
    private FirstClassifyEntity categoryInfo;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Used as a single mutable boolean at index 0: false selects the procurement tab of the supply
     * block and true selects the supply tab. addAll seeds it before any row exists, so it is
     * present whenever a row can be bound, and clear leaves it as it was.
     */
    private List<Boolean> isSupplyList=new ArrayList<>();
    /**
     * Receives the clicks the adapter does not route itself. It has to be set before a "more"
     * button, hot-serve tile 4 or a registered header area can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The inflater and context are kept for every holder and nested adapter created later.
     */
    public HomeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.categoryInfo=null;
    }

    /**
     * Appends sections rather than replacing them. The size check keeps isSupplyList at one
     * element over repeated calls: two calls of three sections each leave six rows and one flag.
     */
    public void addAll(List<HomeEntity.ConfigurationsBean> datas){
        if (isSupplyList.size()==0){
            isSupplyList.add(false);
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, because the stored object is only read when a tile is clicked, so
     * rows need no rebind.
     */
    public void setCategoryList(FirstClassifyEntity categoryInfo){
        this.categoryInfo=categoryInfo;
    }

    /**
     * Empties the rows but keeps the tab flag and the category data, so a reload shows the tab
     * that was last chosen.
     */
    public void clear(){
        this.datas.clear();
        notifyDataSetChanged();
    }

    /**
     * viewType is one of the codes from getItemViewType. Four cases inflate the same
     * item_new_good_shop layout, and their holders differ only in layout manager, padding and
     * "more" button visibility, each set in the holder's constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                return new TopSlideshowViewHolder(inflater.inflate(R.layout.item_home_top_slideshow,parent,false));
            case 2:
                return new EightItemViewHolder(inflater.inflate(R.layout.item_home_eight_item,parent,false));
            case 3:
                return new HotServeViewHolder(inflater.inflate(R.layout.item_home_hot_serve,parent,false));
            case 4:
                return new SameShopViewHolder(inflater.inflate(R.layout.item_home_same_shop,parent,false));
            case 5:
                return new ShowCreativeDesignViewHolder(inflater.inflate(R.layout.item_home_show_creative_design,parent,false));
            case 6:
                return new RecommendViewHolder(inflater.inflate(R.layout.item_home_recommend,parent,false));
            case 7:
                return new NewHotServeViewHolder(inflater.inflate(R.layout.item_new_hot_serve,parent,false));
            case 8:
                return new HomeSupplyViewHolder(inflater.inflate(R.layout.item_home_supply,parent,false));
            case 9:
                return new NewListShopViewHolder(inflater.inflate(R.layout.item_new_good_shop,parent,false));
            case 10:
                return new NewSixitemShopViewHolder(inflater.inflate(R.layout.item_new_good_shop,parent,false));
            case 11:
                return new NewGoodShopViewHolder(inflater.inflate(R.layout.item_new_good_shop,parent,false));
            case 12:
                return new NewFactoryViewHolder(inflater.inflate(R.layout.item_new_good_shop,parent,false));
            case 13:
                return new TopSlideshowViewHolder(inflater.inflate(R.layout.item_home_top_slideshow,parent,false));
            case 16:
                return new MainFunctionViewHolder(inflater.inflate(R.layout.item_home_main_function,parent,false));
            default:
                return new SnapUpViewHolder(inflater.inflate(R.layout.item_null,parent,false));
        }
    }

    /**
     * Branches on the holder class rather than the view type, and each holder class matches one
     * branch. Every bind builds new nested adapters and listeners that capture this bind's
     * position and read datas again when clicked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopSlideshowViewHolder){

            //banner适配
            final TopSlideshowViewHolder topHolder=(TopSlideshowViewHolder) holder;
            // The cast needs the slideshow's parent in item_home_top_slideshow to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) topHolder.rpvTopSlideshow.getLayoutParams();
            // Section 1 is the large banner and section 13 the thin strip, and both share this
            // holder. Screens denser than DENSITY_DEFAULT (160 dpi) get 161 dp or 60 dp, and
            // others get 442 dp or 165 dp, each converted to pixels by DensityUtil.
            if (datas.get(position).getType()==1){
                if (getScreenDPI()>DisplayMetrics.DENSITY_DEFAULT){
                    layoutParams.height=DensityUtil.dip2px(context, 161);
                }else {
                    layoutParams.height=DensityUtil.dip2px(context, 442);
                }
                topHolder.rpvTopSlideshow.setLayoutParams(layoutParams);
            }else if (datas.get(position).getType()==13){
                if (getScreenDPI()>DisplayMetrics.DENSITY_DEFAULT){
                    layoutParams.height=DensityUtil.dip2px(context, 60);
                }else {
                    layoutParams.height=DensityUtil.dip2px(context, 165);
                }
                topHolder.rpvTopSlideshow.setLayoutParams(layoutParams);
            }

            // A new looping adapter is attached on each bind, so a reused holder shows the current
            // section's banners.
            topHolder.rpvTopSlideshow.setAdapter(new MyPagerAdapter(topHolder.rpvTopSlideshow,datas.get(position).getItemList()));
            // The roll pager's listener is replaced on each bind. itemPosition indexes the
            // section's item list, and the URL is read at click time.
            topHolder.rpvTopSlideshow.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition) {
                    String url=datas.get(position).getItemList().get(itemPosition).getUrl();
                    if (!TextUtils.isEmpty(url)){
                        if (url.startsWith("fyhapp://")){
                            if (url.contains("item")){
                                int index=url.indexOf("item/");
                                String nextId=url.substring(index+5,url.length());
                                Intent intent=new Intent(context, ShoppingDetailActivity.class);
                                intent.putExtra("nextId",nextId);
                                context.startActivity(intent);
                            }else if (url.contains("shop")){
                                int index=url.indexOf("shop/");
                                String shoppingId=url.substring(index+5,url.length());
                                Intent intent=new Intent(context, ShopCenterActivity.class);
                                intent.putExtra("shoppingId",shoppingId);
                                context.startActivity(intent);
                            }
                        }else if (url!=null) {
                            // The literal mjschool opens the contest list. Any other non-app link
                            // is loaded as a web page with an empty title.
                            if (url.equals("mjschool")){
                                Intent intent = new Intent(context, ContestListActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, HtmlActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "");
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
        // Tile grid in which the tapped tile's title text decides the destination, so the literals
        // below must match the server titles exactly.
        if (holder instanceof EightItemViewHolder){
            final EigthItemAdapter eigthItemAdapter=new EigthItemAdapter(context);
            eigthItemAdapter.addAll(datas.get(position).getItemList());
            ((EightItemViewHolder) holder).rvEightItem.setAdapter(eigthItemAdapter);
            eigthItemAdapter.setOnItemClickListener(new EigthItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Log.i("DemoMall","eigthItemAdapter: "+itemPosition);
                    // 工厂坯布 tile: scans for the first section of type 14. If i reaches
                    // datas.size(), no such section exists and a toast is shown instead of
                    // navigating.
                    if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("工厂坯布")){
                        int i;
                        for (i=0;i<datas.size();i++){
                            if (datas.get(i).getType()==14){
                                break;
                            }
                        }
                        if (i==datas.size()){
                            Toast.makeText(context,"暂无坯布推荐数据!",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The category tree and the type-14 section's items are passed as JSON
                        // strings.
                        Intent intent=new Intent(context,HomeRecommendationActivity.class);
                        intent.putExtra("title","工厂坯布");
                        intent.putExtra("categoryInfo",new Gson().toJson(categoryInfo));
                        intent.putExtra("recommendation",new Gson().toJson(datas.get(i).getItemList()));
                        context.startActivity(intent);
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("现货面料")){
                        // 现货面料 tile: without a shopIdList= parameter in its URL, it falls back to
                        // the first type-15 section in the same way as above.
                        if (!datas.get(position).getItemList().get(itemPosition).getUrl().contains("shopIdList=")){
                            int j;
                            for (j=0;j<datas.size();j++){
                                if (datas.get(j).getType()==15){
                                    break;
                                }
                            }
                            if (j==datas.size()){
                                Toast.makeText(context,"暂无面料推荐数据!",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent=new Intent(context,HomeRecommendationActivity.class);
                            intent.putExtra("title","现货面料");
                            intent.putExtra("categoryInfo",new Gson().toJson(categoryInfo));
                            intent.putExtra("recommendation",new Gson().toJson(datas.get(j).getItemList()));
                            context.startActivity(intent);
                        }else {
                            // The substring starts at the parameter name, so the extra keeps the
                            // key. For a URL ending ?shopIdList=3,4, the value passed is
                            // shopIdList=3,4.
                            int index=datas.get(position).getItemList().get(itemPosition).getUrl().indexOf("shopIdList=");
                            String shopIdList=datas.get(position).getItemList().get(itemPosition).getUrl().substring(index,datas.get(position).getItemList().get(itemPosition).getUrl().length());
                            Intent intent=new Intent(context,HomeRecommendationActivity.class);
                            intent.putExtra("title","现货面料");
                            intent.putExtra("categoryInfo",new Gson().toJson(categoryInfo));
                            intent.putExtra("shopIdList",shopIdList);
                            context.startActivity(intent);
                        }
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("原创花型")){
                        // 原创花型 tile: needs the category tree. Level 1 is searched for the entry
                        // named 花型设计, and -1 marks "not found".
                        if (categoryInfo==null){
                            Toast.makeText(context,"暂无花型数据！",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int categoryId=-1;
                        for (int i=0;i<categoryInfo.getLeveledCategoryList().get(1).size();i++){
                            if (categoryInfo.getLeveledCategoryList().get(1).get(i).getName().equals("花型设计")){
                                categoryId=categoryInfo.getLeveledCategoryList().get(1).get(i).getId();
                                break;
                            }
                        }
                        if (categoryId==-1){
                            Toast.makeText(context,"暂无花型数据！",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // This local list shadows the datas field for the rest of the branch. It
                        // gathers every level-2 category whose parentId equals the found id; if
                        // that id is 7, each level-2 entry with parentId 7 is collected.
                        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> datas=new ArrayList<>();
                        for (int i=0;i<categoryInfo.getLeveledCategoryList().get(2).size();i++){
                            if (categoryId==categoryInfo.getLeveledCategoryList().get(2).get(i).getParentId()){
                                datas.add(categoryInfo.getLeveledCategoryList().get(2).get(i));
                            }
                        }
                        Intent intent=new Intent(context,MoreClassiftActivity.class);
                        intent.putExtra("title","原创花型");
                        intent.putExtra("datas",datas);
                        context.startActivity(intent);
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("优质工厂")){
                        Intent intent=new Intent(context,GoodFactoryActivity.class);
                        intent.putExtra("name","全部");
                        context.startActivity(intent);
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("量体预约")){
                        context.startActivity(new Intent(context,MeasurementActivity.class));
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("现货供应") ||
                            datas.get(position).getItemList().get(itemPosition).getTitle().equals("发布供应")){
                        Intent intent=new Intent(context,SupplyActivity.class);
                        intent.putExtra("title","");
                        context.startActivity(intent);
                    }else if (datas.get(position).getItemList().get(itemPosition).getTitle().equals("发布采购") ||
                            datas.get(position).getItemList().get(itemPosition).getTitle().equals("发布需求")){
                        context.startActivity(new Intent(context,ProcurementActivity.class));
                    }else { //流向H5
                        // Tiles with no named case take the URL from the nested adapter and follow
                        // the banner's routing, but pass the tile's title to the web page.
                        String url = eigthItemAdapter.getUrl(itemPosition);
                        if (url.startsWith("fyhapp://")){
                            if (url.contains("item")){
                                int index=url.indexOf("item/");
                                String nextId=url.substring(index+5,url.length());
                                Intent intent=new Intent(context, ShoppingDetailActivity.class);
                                intent.putExtra("nextId",nextId);
                                context.startActivity(intent);
                            }else if (url.contains("shop")){
                                int index=url.indexOf("shop/");
                                String shoppingId=url.substring(index+5,url.length());
                                Intent intent=new Intent(context, ShopCenterActivity.class);
                                intent.putExtra("shoppingId",shoppingId);
                                context.startActivity(intent);
                            }
                        }else if (url.equals("mjschool")){
                            Intent intent=new Intent(context, ContestListActivity.class);
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, HtmlActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", eigthItemAdapter.getTitle(itemPosition));
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
        // Logo image plus a two-column grid of services.
        if (holder instanceof HotServeViewHolder){
            HotServeViewHolder hotServeHolder=(HotServeViewHolder) holder;
            hotServeHolder.sdvHotServeLogo.setImageURI(datas.get(position).getImageUrl());
            final HotServeAdapter hotServeAdapter=new HotServeAdapter(context);
            hotServeAdapter.addAll(datas.get(position).getItemList());
            hotServeHolder.rvHotSever.setAdapter(hotServeAdapter);
            hotServeAdapter.setOnItemClickListener(new HotServeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Log.i("DemoMall","hotServeAdapter: "+itemPosition);
                    // Tile 4 goes to the outer listener with the tile index rather than the row
                    // position, so the listener receives 4.
                    if (itemPosition==4){
                        onItemClickListener.onItemClick(itemPosition,itemView);
                    }else {
                        // Other tiles route app links like the banner, and web links open with the
                        // section's title. No mjschool case is checked here.
                        String url = hotServeAdapter.getUrl(itemPosition);
                        if (url.startsWith("fyhapp://")) {
                            if (url.contains("item")) {
                                int index = url.indexOf("item/");
                                String nextId = url.substring(index + 5, url.length());
                                Intent intent = new Intent(context, ShoppingDetailActivity.class);
                                intent.putExtra("nextId", nextId);
                                context.startActivity(intent);
                            } else if (url.contains("shop")) {
                                int index = url.indexOf("shop/");
                                String shoppingId = url.substring(index + 5, url.length());
                                Intent intent = new Intent(context, ShopCenterActivity.class);
                                intent.putExtra("shoppingId", shoppingId);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, HtmlActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", datas.get(position).getTitle());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
        // Horizontal single-row strip of products, with a header image and a right-hand button.
        if (holder instanceof SameShopViewHolder){
            SameShopViewHolder sameHolder=(SameShopViewHolder) holder;
            sameHolder.sdvSameShop.setImageURI(datas.get(position).getImageUrl());
            final SameShopAdapter sameShopAdapter=new SameShopAdapter(context);
            sameShopAdapter.addAll(datas.get(position).getItemList());
            sameHolder.rvSameShop.setAdapter(sameShopAdapter);
            sameShopAdapter.setOnItemClickListener(new SameShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Log.i("DemoMall","sameShopAdapter: "+itemPosition);
                    // The "more" view is recognized by its id and reported with the row position.
                    // Any other tap opens product detail by the nested adapter's shopping id.
                    if (itemView.getId() == R.id.iv_same_shop_more){
                        onItemClickListener.onItemClick(position,itemView);
                    }else {
                        Intent intent = new Intent(context, ShoppingDetailActivity.class);
                        intent.putExtra("nextId", "" + sameShopAdapter.getShoppingId(itemPosition));
                        context.startActivity(intent);
                    }
                }
            });
            // Opens the section URL as a web page, using DemoMall as the title when the section
            // title is empty.
            sameHolder.btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到H5
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("url", datas.get(position).getUrl());
                    String title = datas.get(position).getTitle();
                    intent.putExtra("title", TextUtils.isEmpty(title)?"DemoMall":title);
                    context.startActivity(intent);
                }
            });
        }
        // Creative-design carousel: a ViewPager over MyAdapter pages with one padding page at each
        // end, wrapped around by the listener below.
        if (holder instanceof ShowCreativeDesignViewHolder){
            final ShowCreativeDesignViewHolder designHolder=(ShowCreativeDesignViewHolder) holder;
            designHolder.sdvShowDesign.setImageURI(datas.get(position).getImageUrl());
            // A new page adapter per bind, so the padded page count always matches this section's
            // item list.
            final MyAdapter adapter=new MyAdapter(datas.get(position).getItemList());
            designHolder.viewpager.setAdapter(adapter);
            // Holders are reused, so the previous listener is removed before a new one is added.
            // Otherwise each rebind would stack another wrap-around listener on the same pager.
            if (designHolder.pageChangeListener != null){
                designHolder.viewpager.removeOnPageChangeListener(designHolder.pageChangeListener);
            }
            designHolder.pageChangeListener = new ViewPager.OnPageChangeListener() {
                // Page last reported by onPageSelected, read once scrolling settles.
                public int currentPosition;//当前选中页

                // Redraws the pager on every scroll step.
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (((ShowCreativeDesignViewHolder)holder).viewpager != null){
                        ((ShowCreativeDesignViewHolder)holder).viewpager.invalidate();
                    }
                }  //页面在移动时

                @Override
                public void onPageSelected(int page) {
                    currentPosition = page;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Wrap-around happens only when the pager is idle, and without animation. With
                    // three items there are five pages: landing on page 4 (a copy of item 0) jumps
                    // to page 1, and landing on page 0 (a copy of item 2) jumps to page 3.
                    if (state==ViewPager.SCROLL_STATE_IDLE){
                        if (currentPosition==((ShowCreativeDesignViewHolder)holder).viewpager.getAdapter().getCount()-1){
                            ((ShowCreativeDesignViewHolder)holder).viewpager.setCurrentItem(1,false);
                        }else if(currentPosition==0){
                            ((ShowCreativeDesignViewHolder)holder).viewpager.setCurrentItem(((ShowCreativeDesignViewHolder)holder).viewpager.getAdapter().getCount()-2,false);
                        }
                    }
                }
            };
            // Added after setAdapter, so getAdapter in the checks above returns this bind's
            // adapter.
            designHolder.viewpager.addOnPageChangeListener(designHolder.pageChangeListener);
            // Page 1 holds the first real item, and page 0 is the padding copy of the last one.
            designHolder.viewpager.setCurrentItem(1);
        }
        // Two-column product grid. Taps open product detail with the nested adapter's shopping id
        // converted to text.
        if (holder instanceof RecommendViewHolder){
            final RecommendAdapter recommendAdapter=new RecommendAdapter(context);
            recommendAdapter.addAll(datas.get(position).getItemList());
            ((RecommendViewHolder)holder).rvHomeRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Log.i("DemoMall","recommendAdapter: "+itemPosition);
                    Intent intent =new Intent(context, ShoppingDetailActivity.class);
                    intent.putExtra("nextId",""+recommendAdapter.getShoppingId(itemPosition));
                    context.startActivity(intent);
                }
            });
        }
        // Two fixed images. The first opens the hot-service screen with its module as JSON, and
        // the second opens the user module's HTML page.
        if (holder instanceof NewHotServeViewHolder){
            final NewHotServeViewHolder newHotHolder=(NewHotServeViewHolder) holder;
            FrescoUtils.showThumb(newHotHolder.sdvHotFirst,datas.get(position).getHotModule().getImageUrl(),169,77);
            FrescoUtils.showThumb(newHotHolder.sdvHotSecond,datas.get(position).getUserModule().getImageUrl(),169,77);
            newHotHolder.sdvHotFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,HotServeActivity.class);
                    // The hot module is sent serialized under the key date, with its title as the
                    // screen title.
                    intent.putExtra("date",new Gson().toJson(datas.get(position).getHotModule()));
                    intent.putExtra("title",datas.get(position).getHotModule().getTitle());
                    context.startActivity(intent);
                }
            });
            newHotHolder.sdvHotSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,HtmlActivity.class);
                    intent.putExtra("url",datas.get(position).getUserModule().getHtmlUrl());
                    intent.putExtra("title","用户手册");
                    context.startActivity(intent);
                }
            });
        }
        // Supply block with two tabs. The tab selected by isSupplyList index 0 gets red text and
        // the arrow, and the other tab gets grey text and no icon.
        if (holder instanceof HomeSupplyViewHolder){
            //设置默认的采购/求购切换颜色
            if (!isSupplyList.get(0)){
                ((HomeSupplyViewHolder) holder).btnProcurement.setTextColor(context.getResources().getColor(R.color.text_red));
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.iv_arrows);
                // setCompoundDrawables uses the drawable's current bounds, which are empty until
                // set, so the arrow is given its minimum size first.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                ((HomeSupplyViewHolder) holder).btnProcurement.setCompoundDrawables(drawableLeft, null, null, null);
                ((HomeSupplyViewHolder) holder).btnSupply.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                ((HomeSupplyViewHolder) holder).btnSupply.setCompoundDrawables(null, null, null, null);
            }else{
                ((HomeSupplyViewHolder) holder).btnSupply.setTextColor(context.getResources().getColor(R.color.text_red));
                Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.iv_arrows);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                ((HomeSupplyViewHolder) holder).btnSupply.setCompoundDrawables(drawableLeft, null, null, null);
                ((HomeSupplyViewHolder) holder).btnProcurement.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                ((HomeSupplyViewHolder) holder).btnProcurement.setCompoundDrawables(null, null, null, null);
            }

            ((HomeSupplyViewHolder)holder).rlProcurement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap acts only when it changes the flag, then rebinds all rows so this
                    // block redraws for the other tab.
                    if (isSupplyList.get(0)){
                        isSupplyList.set(0,false);
                        notifyDataSetChanged();
                    }
                }
            });
            ((HomeSupplyViewHolder)holder).rlSupply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSupplyList.get(0)){
                        isSupplyList.set(0,true);
                        notifyDataSetChanged();
                    }
                }
            });
            ((HomeSupplyViewHolder)holder).tvLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "See more" follows the current tab: supply opens the supply screen, and
                    // procurement opens the procurement screen.
                    if (isSupplyList.get(0)){
                        Intent intent=new Intent(context,SupplyActivity.class);
                        intent.putExtra("title","");
                        context.startActivity(intent);
                    }else{
                        context.startActivity(new Intent(context, ProcurementActivity.class));
                    }
                }
            });
            // A fresh adapter on each bind. addAll receives both need lists plus the current flag.
            final HomeSupplyAdapter homeSupplyAdapter = new HomeSupplyAdapter(context);
            ((HomeSupplyViewHolder) holder).rvHomeDetail.setAdapter(homeSupplyAdapter);
            homeSupplyAdapter.clear();
            homeSupplyAdapter.addAll(datas.get(position).getPurchasingNeedList(),datas.get(position).getSupplyNeedList(),isSupplyList.get(0));
            homeSupplyAdapter.setOnItemClickListener(new HomeSupplyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    // The destination depends on the flag at click time. Supply entries go to
                    // SupplyActivity with their id, and procurement entries go to QuoteActivity
                    // tagged home.
                    if (isSupplyList.get(0)) {
                        Intent intent = new Intent(context,SupplyActivity.class);
                        intent.putExtra("id",homeSupplyAdapter.getId(itemPosition));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, QuoteActivity.class);
                        intent.putExtra("id", homeSupplyAdapter.getId(itemPosition));
                        intent.putExtra("type", "home");
                        context.startActivity(intent);
                    }
                }
            });
        }
        // Vertical shop list with a "more" button that reports the row position to the outer
        // listener.
        if (holder instanceof NewListShopViewHolder){
            NewListShopViewHolder listHolder=(NewListShopViewHolder) holder;
            FrescoUtils.showThumb(listHolder.sdvFactory,datas.get(position).getImageUrl(),212,37);
            final NewListShopAdapter newListShopAdapter=new NewListShopAdapter(context);
            listHolder.rvFactory.setAdapter(newListShopAdapter);
            newListShopAdapter.addAll(datas.get(position).getItemList());
            newListShopAdapter.setOnItemClickListener(new NewListShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Intent intent = new Intent(context, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", "" + newListShopAdapter.getId(itemPosition));
                    context.startActivity(intent);
                }
            });
            listHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position,v);
                }
            });
        }
        // Same as the list block, except the shops are laid out in a three-column grid.
        if (holder instanceof NewSixitemShopViewHolder){
            NewSixitemShopViewHolder sixHolder=(NewSixitemShopViewHolder) holder;
            FrescoUtils.showThumb(sixHolder.sdvFactory,datas.get(position).getImageUrl(),212,37);
            final NewSixitemShopAdapter newSixitemShopAdapter=new NewSixitemShopAdapter(context);
            sixHolder.rvFactory.setAdapter(newSixitemShopAdapter);
            newSixitemShopAdapter.addAll(datas.get(position).getItemList());
            newSixitemShopAdapter.setOnItemClickListener(new NewSixitemShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Intent intent = new Intent(context, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", "" + newSixitemShopAdapter.getId(itemPosition));
                    context.startActivity(intent);
                }
            });
            sixHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position,v);
                    }
                });
        }
        // Good-shop list; each tap opens the entry's URL as a web page titled with the entry's
        // title.
        if (holder instanceof NewGoodShopViewHolder){
            NewGoodShopViewHolder goodHolder=(NewGoodShopViewHolder) holder;
            FrescoUtils.showThumb(goodHolder.sdvFactory,datas.get(position).getImageUrl(),212,37);
            final NewGoodShopAdapter newGoodShopAdapter=new NewGoodShopAdapter(context);
            goodHolder.rvFactory.setAdapter(newGoodShopAdapter);
            newGoodShopAdapter.addAll(datas.get(position).getItemList());
            newGoodShopAdapter.setOnItemClickListener(new NewGoodShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    //跳转到H5
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("url", newGoodShopAdapter.getUrl(itemPosition));
                    intent.putExtra("title", newGoodShopAdapter.getTitle(itemPosition));
                    context.startActivity(intent);
                }
            });
        }
        // Four-column factory grid.
        if (holder instanceof NewFactoryViewHolder){
            NewFactoryViewHolder factoryHolder=(NewFactoryViewHolder) holder;
            FrescoUtils.showThumb(factoryHolder.sdvFactory,datas.get(position).getImageUrl(),212,37);
            NewFactoryAdapter adapter=new NewFactoryAdapter(context);
            factoryHolder.rvFactory.setAdapter(adapter);
            adapter.addAll(datas.get(position).getItemList());
            adapter.setOnItemClickListener(new NewFactoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Log.i("Test","onItemClick: "+itemPosition);
                    // Index 3 opens factory recruitment. Other tiles pass the title text shown in
                    // the tapped view as the factory name filter.
                    if (itemPosition!=3) {
                        // The name is read from the tapped item's view rather than from the
                        // section data.
                        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_factory_title);
                        Intent intent = new Intent(context, GoodFactoryActivity.class);
                        intent.putExtra("name", tvTitle.getText().toString());
                        context.startActivity(intent);
                    }else {
                        context.startActivity(new Intent(context,RecruitFactoryActivity.class));
                    }
                }
            });
        }
        // Single image built from the first item of the section, so the section needs at least one
        // item.
        if (holder instanceof MainFunctionViewHolder){
            MainFunctionViewHolder mainHolder=(MainFunctionViewHolder) holder;
            FrescoUtils.showThumb(mainHolder.sdvMainFunction,datas.get(position).getItemList().get(0).getImageUrl(),355,80);
            mainHolder.sdvMainFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A URL containing shop opens the design-proofing screen with all seven extras
                    // set to empty strings. Any other URL opens as a web page with the item's
                    // title.
                    if (datas.get(position).getItemList().get(0).getUrl().contains("shop")){
                        int index=datas.get(position).getItemList().get(0).getUrl().indexOf("shop/");
                        String shopId=datas.get(position).getItemList().get(0).getUrl().substring(index+5,datas.get(position).getItemList().get(0).getUrl().length());
                        Intent intent=new Intent(context,DesignProofingActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("imageUrl", "");
                        intent.putExtra("accountId", "");
                        intent.putExtra("sellerInfo", "");
                        intent.putExtra("selectDetail", "");
                        intent.putExtra("selectShoppingId", "");
                        intent.putExtra("categoryDescription", "");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, HtmlActivity.class);
                        intent.putExtra("url", datas.get(position).getItemList().get(0).getUrl());
                        intent.putExtra("title", datas.get(position).getItemList().get(0).getTitle());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Maps section types to view-type codes, which serve only as keys for onCreateViewHolder.
     * Types 1 and 13 both give TOPSLIDESHOW, and any unlisted type, such as 14 or 15, gives
     * SNAPUP.
     */
    @Override
    public int getItemViewType(int position) {
        switch (datas.get(position).getType()){
            case 1:
                return TOPSLIDESHOW;
            case 2:
                return EIGHTITEM;
            case 3:
                return HOTSERVE;
            case 4:
                return SAMESHOP;
            case 5:
                return RECOMMEND;
            case 6:
                return SHOWCREATIVEDESIGN;
            case 7:
                return SUPPLY;
            case 8:
                return NEWHOTSERVE;
            case 9:
                return NEWLISTSHOP;
            case 10:
                return NEWSIXITEMSHOP;
            case 11:
                return NEWGOODSHOP;
            case 12:
                return NEWFACTORY;
            case 13:
                return TOPSLIDESHOW;
            case 16:
                return MAINFUNCTION;
            default:
                return SNAPUP;

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Same-shop holder; the constructor sets up a single-row horizontal staggered grid.
     */
    class SameShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView sdvSameShop;
        RelativeLayout rlSameShop;
        RecyclerView rvSameShop;
        Button btnRight;

        public SameShopViewHolder(View itemView) {
            super(itemView);
            sdvSameShop=(SimpleDraweeView) itemView.findViewById(R.id.sdv_same_shop);
            rlSameShop=(RelativeLayout) itemView.findViewById(R.id.rl_same_shop);
            rvSameShop=(RecyclerView) itemView.findViewById(R.id.rv_same_shop);
            //点击界面右侧图标流向H5
            btnRight=(Button) itemView.findViewById(R.id.btn_right);
            rvSameShop.setHasFixedSize(true);
            rvSameShop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }

        /**
         * Sends the holder's current layout position and the clicked view to the outer listener.
         */
        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    /**
     * Carousel holder. It keeps its page-change listener so the next bind can detach it.
     */
    class ShowCreativeDesignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout rlShowDesign;
        SimpleDraweeView sdvShowDesign;
        LinearLayout container;
        ViewPager viewpager;
        /**
         * Null until the first bind, and replaced on every later bind.
         */
        ViewPager.OnPageChangeListener pageChangeListener;

        public ShowCreativeDesignViewHolder(View itemView) {
            super(itemView);
            rlShowDesign=(RelativeLayout) itemView.findViewById(R.id.rl_show_design);
            rlShowDesign.setOnClickListener(this);
            sdvShowDesign=(SimpleDraweeView) itemView.findViewById(R.id.sdv_show_design);
            container=(LinearLayout) itemView.findViewById(R.id.container);
            viewpager=(ViewPager) itemView.findViewById(R.id.vp_show_design);
            viewpager.setOffscreenPageLimit(0);
            // Adjacent pages are separated by a 10 dp gap.
            viewpager.setPageMargin(DensityUtil.dip2px(context,10));

            // Touches on the container are dispatched to the pager, so swipes landing on the
            // container's area also move the pages.
            container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return viewpager.dispatchTouchEvent(event);
                }
            });
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    /**
     * Recommend holder with two vertical staggered columns.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rvHomeRecommend;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            rvHomeRecommend=(RecyclerView) itemView.findViewById(R.id.rv_home_recommend);
            rvHomeRecommend.setHasFixedSize(true);
            rvHomeRecommend.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Tile holder with four vertical staggered columns.
     */
    class EightItemViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rvEightItem;
        public EightItemViewHolder(View itemView) {
            super(itemView);
            rvEightItem=(RecyclerView) itemView.findViewById(R.id.rv_eight_item);
            rvEightItem.setHasFixedSize(true);
            rvEightItem.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Hot-serve holder; tapping the header layout reports the row position to the outer listener.
     */
    class HotServeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout rlHotServe;
        SimpleDraweeView sdvHotServeLogo;
        RecyclerView rvHotSever;

        public HotServeViewHolder(View itemView) {
            super(itemView);
            rlHotServe=(RelativeLayout) itemView.findViewById(R.id.rl_hot_serve);
            rlHotServe.setOnClickListener(this);
            sdvHotServeLogo=(SimpleDraweeView) itemView.findViewById(R.id.sdv_hot_serve_logo);
            rvHotSever=(RecyclerView) itemView.findViewById(R.id.rv_hot_sever);
            rvHotSever.setHasFixedSize(true);
            rvHotSever.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    /**
     * Banner holder shared by sections 1 and 13; its height is set at bind time.
     */
    class TopSlideshowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RollPagerView rpvTopSlideshow;

        public TopSlideshowViewHolder(View itemView) {
            super(itemView);
            rpvTopSlideshow=(RollPagerView) itemView.findViewById(R.id.rpv_top_slideshow);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    class NewHotServeViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvHotFirst;
        SimpleDraweeView sdvHotSecond;

        public NewHotServeViewHolder(View itemView) {
            super(itemView);
            sdvHotFirst=(SimpleDraweeView) itemView.findViewById(R.id.sdv_hot_first);
            sdvHotSecond=(SimpleDraweeView) itemView.findViewById(R.id.sdv_hot_second);
        }
    }

    /**
     * Supply block holder whose detail list is vertical.
     */
    class HomeSupplyViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlProcurement;
        RelativeLayout rlSupply;
        RecyclerView rvHomeDetail;
        TextView tvLookMore;
        Button btnProcurement;
        Button btnSupply;

        public HomeSupplyViewHolder(View itemView) {
            super(itemView);
            rlProcurement=(RelativeLayout) itemView.findViewById(R.id.rl_procurement);
            rlSupply=(RelativeLayout) itemView.findViewById(R.id.rl_supply);
            rvHomeDetail=(RecyclerView) itemView.findViewById(R.id.rv_home_detail);
            tvLookMore=(TextView) itemView.findViewById(R.id.tv_look_more);
            btnProcurement=(Button) itemView.findViewById(R.id.btn_procurement);
            btnSupply=(Button) itemView.findViewById(R.id.btn_supply);
            rvHomeDetail.setHasFixedSize(true);
            rvHomeDetail.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * List-shop holder with a vertical linear list.
     */
    class NewListShopViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvFactory;
        RecyclerView rvFactory;
        Button btnMore;

        public NewListShopViewHolder(View itemView) {
            super(itemView);
            sdvFactory=(SimpleDraweeView) itemView.findViewById(R.id.sdv_factory);
            rvFactory=(RecyclerView) itemView.findViewById(R.id.rv_factory);
            btnMore=(Button) itemView.findViewById(R.id.btn_more);
            // Shows the "more" button for this block; the good-shop holder keeps the layout's own
            // visibility.
            btnMore.setVisibility(View.VISIBLE);
            rvFactory.setHasFixedSize(true);
            rvFactory.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    class NewSixitemShopViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvFactory;
        RecyclerView rvFactory;
        Button btnMore;

        public NewSixitemShopViewHolder(View itemView) {
            super(itemView);
            sdvFactory=(SimpleDraweeView) itemView.findViewById(R.id.sdv_factory);
            rvFactory=(RecyclerView) itemView.findViewById(R.id.rv_factory);
            btnMore=(Button) itemView.findViewById(R.id.btn_more);
            btnMore.setVisibility(View.VISIBLE);
            // 5 dp side padding around the three-column grid.
            rvFactory.setPadding(DensityUtil.dip2px(context,5),0,DensityUtil.dip2px(context,5),0);
            rvFactory.setHasFixedSize(true);
            rvFactory.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Good-shop holder with a vertical linear list.
     */
    class NewGoodShopViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvFactory;
        RecyclerView rvFactory;
        Button btnMore;

        public NewGoodShopViewHolder(View itemView) {
            super(itemView);
            sdvFactory=(SimpleDraweeView) itemView.findViewById(R.id.sdv_factory);
            rvFactory=(RecyclerView) itemView.findViewById(R.id.rv_factory);
            btnMore=(Button) itemView.findViewById(R.id.btn_more);
            rvFactory.setHasFixedSize(true);
            rvFactory.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Factory holder with 13 dp side padding around four columns.
     */
    class NewFactoryViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvFactory;
        RecyclerView rvFactory;

        public NewFactoryViewHolder(View itemView) {
            super(itemView);
            sdvFactory=(SimpleDraweeView) itemView.findViewById(R.id.sdv_factory);
            rvFactory=(RecyclerView) itemView.findViewById(R.id.rv_factory);
            rvFactory.setHasFixedSize(true);
            rvFactory.setPadding(DensityUtil.dip2px(context,13),0,DensityUtil.dip2px(context,13),0);
            rvFactory.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * Holder for the single main-function image.
     */
    class MainFunctionViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvMainFunction;
        public MainFunctionViewHolder(View itemView) {
            super(itemView);
            sdvMainFunction=(SimpleDraweeView) itemView.findViewById(R.id.sdv_main_function);
        }
    }

    /**
     * Holder for unlisted section types; it inflates item_null and binds nothing.
     */
    class SnapUpViewHolder extends RecyclerView.ViewHolder{
        public SnapUpViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Banner adapter built on the roll pager's looping base. getRealCount reports the number of
     * banners, and getView builds a new center-cropped image view for each page.
     */
    private static class MyPagerAdapter extends LoopPagerAdapter {
        private List<HomeEntity.ConfigurationsBean.ItemListBean> imgs;

        public MyPagerAdapter(RollPagerView viewPager,List<HomeEntity.ConfigurationsBean.ItemListBean> imgs) {
            super(viewPager);
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageURI(imgs.get(position).getImageUrl());
            return view;
        }

        @Override
        public int getRealCount() {
            return imgs.size();
        }

    }

    /**
     * Carousel page adapter that holds dataList.size()+2 pre-inflated pages, so the first and last
     * pages can mirror the opposite ends.
     */
    class MyAdapter extends PagerAdapter{

        /**
         * Filled once in initViewList and reused whenever the pager instantiates a position again.
         */
        private List<View> viewList;

        /**
         * Scratch references overwritten on each instantiateItem call. The click listeners there
         * capture local values rather than these fields.
         */
        private SimpleDraweeView sdvShowDesignHead;
        private TextView tvName;
        private Button btnShowDesign;
        private RecyclerView rvShowDesign;

        private RelativeLayout rlShowDesign;
        private List<HomeEntity.ConfigurationsBean.ItemListBean> dataList;

        /**
         * 数据适配
         */
        public MyAdapter(List<HomeEntity.ConfigurationsBean.ItemListBean> dataList) {
            this.dataList = dataList;
            viewList = new ArrayList<>();
            initViewList();
        }

        /**
         * Clearing first keeps the page count at size+2 if this runs again.
         */
        private void initViewList() {
            viewList.clear();
            // Two extra pages: three items make five views.
            for (int i = 0; i < dataList.size()+2; i++) {
                // Inflated without a parent; instantiateItem adds the view to the pager.
                View view = inflater.inflate(R.layout.item_show_design, null);
                viewList.add(view);
            }
        }

        /**
         * The count includes both padding pages.
         */
        @Override
        public int getCount() {
            return viewList.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Pairs with addView in instantiateItem, so a destroyed page can be added again later from
         * viewList.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Binds the pre-inflated view for this page to its real item, then attaches it to the
         * container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view=viewList.get(position);

            sdvShowDesignHead=(SimpleDraweeView) view.findViewById(R.id.sdv_show_design_head);
            tvName=(TextView) view.findViewById(R.id.tv_show_design_name);
            btnShowDesign=(Button) view.findViewById(R.id.btn_show_design);
            rvShowDesign=(RecyclerView) view.findViewById(R.id.rv_show_design);
            rlShowDesign=(RelativeLayout) view.findViewById(R.id.rl_show_design);

            // Maps a padded page to its item. Page 0 shows the last item (getCount()-3, which is
            // size-1), the last page shows item 0, and each page p between them shows item p-1.
            // With three items, pages 0 to 4 show items 2, 0, 1, 2, 0, and dataList must hold at
            // least one entry.
            int realPosition=0;
            if (position==0){
                realPosition=getCount()-3;
            }else if (position==getCount()-1){
                realPosition=0;
            }else {
                realPosition=position-1;
            }
            // Header image, name and tag text all come from the mapped item.
            FrescoUtils.showThumb(sdvShowDesignHead,dataList.get(realPosition).getImageUrl(),50,50);
            tvName.setText(dataList.get(realPosition).getTitle());
            btnShowDesign.setText(dataList.get(realPosition).getTags());
            rvShowDesign.setHasFixedSize(true);
            // Each instantiation gives the inner grid three columns and a new adapter for this
            // item's products.
            rvShowDesign.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            final ShowDesignAdapter showDesignAdapter = new ShowDesignAdapter(context);
            showDesignAdapter.clear();
            showDesignAdapter.addAll(dataList.get(realPosition).getItemList());
            rvShowDesign.setAdapter(showDesignAdapter);
            showDesignAdapter.setOnItemClickListener(new ShowDesignAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, View itemView) {
                    Intent intent=new Intent(context,ShoppingDetailActivity.class);
                    intent.putExtra("nextId",""+showDesignAdapter.getShoppingId(itemPosition));
                    context.startActivity(intent);
                    Log.i("DemoMall", "showDesignAdapter: ");
                }
            });
            // Copied into a final local so the click listener can read it.
            final int finalRealPosition = realPosition;
            rlShowDesign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, HtmlActivity.class);
                    intent.putExtra("url",dataList.get(finalRealPosition).getUrl());
                    intent.putExtra("title",dataList.get(finalRealPosition).getTitle());
                    context.startActivity(intent);
                }
            });
            // The returned view is the key that isViewFromObject compares against.
            container.addView(view);
            return viewList.get(position);
        }

    }

    /**
     * Callback for clicks the adapter forwards outward. position is the row position, except for
     * hot-serve tile 4, where it is the tile index.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,View itemView);
    }

    /**
     * 获取屏幕的密度
     */
    public int getScreenDPI(){
        // densityDpi is compared by onBindViewHolder with DENSITY_DEFAULT (160) to choose the
        // banner height.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }

}
